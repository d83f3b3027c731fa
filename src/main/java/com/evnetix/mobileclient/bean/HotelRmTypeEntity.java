/*
 * Room type bean; WzgDbUtils stores only mPhotoinfo through mCashpledge, so after a store and
 * reload minus01 to minus03, diffhour, hourrate and starthour are 0.
 */
package com.evnetix.mobileclient.bean;

public class HotelRmTypeEntity extends BaseEntity {

    public String mPhotoinfo;
    public String mCode;
    public String mCname;
    public String mDiscrate;
    public String mRemark;
    public String mRoomCount;
    public double mRoomRate;
    public String mVipRate;
    public double mCashpledge;
    public double minus01;
    public double minus02;
    public double minus03;
    public double diffhour;
    public double hourrate;
    public double starthour;

    public HotelRmTypeEntity() {
        super();
    }
}
