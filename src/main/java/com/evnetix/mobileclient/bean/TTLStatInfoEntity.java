/*
 * Same field names and types as EvydayStatInfoEntity, dtttlrm included, but a separate class under
 * BaseEntity, so neither can be cast to the other and edits to one do not carry over.
 */
package com.evnetix.mobileclient.bean;

public class TTLStatInfoEntity extends BaseEntity {
    public String hcode;
    public String procdate;
    public String statflag;
    public int minhotel;
    public int mttlrm;
    public int moccupyrm;
    public double mavenue;
    public double mperrate;
    public double mlv;
    public int dinhotel;
    public int dtttlrm;
    public int doccupyrm;
    public double davenue;
    public double dperrate;
    public double dlv;
    public int yinhotel;
    public int yttlrm;
    public int yoccupyrm;
    public double yavenue;
    public double yperrate;
    public double ylv;
}
