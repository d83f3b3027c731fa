/*
 * Base bean for the client's request and response objects, holding a raw byte payload, a request
 * code, a parameter string and a JSON string. Being Serializable, it makes every subclass
 * serializable too, so a bean graph such as LoginEntity with its room type list and hotel info can
 * be serialized whole.
 */
package com.evnetix.mobileclient.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public byte[] data ;

    public int mRequestCode ;

    public String mParam ;
    public String mJsonData;

    /**
     * The zero default equals REQUEST_CODE_MGR_GET_ROOM_TYPE (0x00), so an entity whose code was
     * never set looks like that request.
     */
    public BaseEntity() {
        data = null;
        mRequestCode = 0 ;
        mParam = null ;
        mJsonData = null;
    }

    /**
     * Interface fields are implicitly public static final and run contiguously from 0x00 to 0x0C,
     * so a new code would take 0x0D to stay distinct.
     */
    public interface RequestCodeDefine {
        /**
         * 管理员获取房型信息
         */
        int REQUEST_CODE_MGR_GET_ROOM_TYPE = 0x00;
        /**
         * 管理员获取房间信息
         */
        int REQUEST_CODE_MGR_GET_ROOM_INFO = 0x01;
        /**
         * 管理员获取房间详细信息
         */
        int REQUEST_CODE_MGR_GET_ROOM_DETAIL_INFO = 0x02;
        /**
         * 管理员获取生成的顾客信息
         */
        int REQUEST_CODE_MGR_GET_GST_INFO = 0x03;
        /**
         * 获取所有的房型信息
         */
        int REQUEST_CODE_GET_RM_TYPE_INFOS = 0x04;
        /**
         * 修改房型信息
         */
        int REQUEST_CODE_MODIFY_RM_TYPE_INFO = 0x05;
        /**
         * 查询经营日报
         */
        int REQUEST_CODE_EVYDAY_STAT_INFO = 0x06;
        /**
         * 设置房间状态
         */
        int REQUEST_CODE_MGR_SET_ROOM_STATUS = 0x07;
        /**
         * 修改房间信息
         */
        int REQUEST_CODE_MGR_MODIFY_ROOM_INFO = 0x08;
        /**
         * 查询经营总表
         */
        int REQUEST_CODE_TTL_STAT_INFO = 0x09;
        /**
         * 查询年经营统计数据
         */
        int REQUEST_CODE_YEAR_STAT_INFO = 0x0A;
        /**
         * 查询月经营统计数据
         */
        int REQUEST_CODE_MONTH_STAT_INFO = 0x0B;
        /**
         * 设置房价
         */
        int REQUEST_CODE_ROOM_PRICE_SETTING = 0x0C;
    }
}
