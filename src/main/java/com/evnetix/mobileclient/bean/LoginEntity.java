/*
 * Login result bean; mHotelRmTypeList and mHotelInfoEntity stay null until assigned, since the
 * constructor only runs BaseEntity's.
 */
package com.evnetix.mobileclient.bean;

import java.util.ArrayList;

public class LoginEntity extends BaseEntity {
    public String mRet;
    public String mTypeNum;
    public ArrayList<HotelRmTypeEntity> mHotelRmTypeList;
    public HotelInfoEntity mHotelInfoEntity;


    public int mRole;

    public LoginEntity() {
        super();
    }
}
