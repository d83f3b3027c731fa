/*
 * Room status bean mixing an int status, String identity and rate fields, three int hour fields
 * (hourrae, diffhour, starthour) and three doubles minus01 to minus03.
 */
package com.evnetix.mobileclient.bean;

public class HotelRmStatusInfoEntity extends BaseEntity {

    public int mStatus;
    public String cname;
    public String code;
    public String discrate;
    public String remark;
    public String roomno;
    public String roomrate;
    public String serialcode;
    public String viprate;
    public String leftdate;
    public int hourrae;
    public int diffhour;
    public int starthour;
    public double minus01;
    public double minus02;
    public double minus03;


    public HotelRmStatusInfoEntity() {
        super();
    }
}
