/*
 * Hotel settings bean; every field but mRmtURL has a table_hotel_info column, so mRmtURL is lost
 * after a store and reload.
 */
package com.evnetix.mobileclient.bean;

public class HotelInfoEntity extends BaseEntity {

    public String mHName;
    public String mHCode;
    public String mHotelkey;
    public String mLefttime;
    public String mPic;
    public String mRmtURL;
    public String mHalfratetime;
    public int mDifftime;
    public String mWholeratetime;

    public HotelInfoEntity() {
        super();
    }
}
