/*
 * Room detail bean; unlike HotelRmTypeEntity, roomrate is a String and discrate a double here, so
 * values copied between the two need converting.
 */
package com.evnetix.mobileclient.bean;

/**
 * 描述： 房间详细信息
 */

public class RoomDetailInfoEntity extends BaseEntity {
    public String cname;
    public String code;
    public String photoinfo;
    public String remark;
    public String roomrate;
    public String viprate;
    public int status;
    public int ret;
    public double hourrate;
    public double discrate;
    public double diffhour;
    public double starthour;

    public RoomDetailInfoEntity() {
        super();
    }

}
