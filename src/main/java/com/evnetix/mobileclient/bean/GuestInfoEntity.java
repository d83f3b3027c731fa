/*
 * Guest bean whose seventeen fields are all Strings, including the dates, balance and roomrate, so
 * any arithmetic or date comparison must parse them first.
 */
package com.evnetix.mobileclient.bean;

public class GuestInfoEntity extends BaseEntity {

    public String ret;
    public String roomno;
    public String serialcode;
    public String cname;
    public String sex;
    public String nationality;
    public String addr;
    public String identitycode;
    public String leftdate;
    public String balance;
    public String rmtype;
    public String usertype;
    public String roomrate;
    public String department;
    public String brithdate;
    public String validdatestr;
    public String enterdate;

    public GuestInfoEntity() {
        super();
    }
}
