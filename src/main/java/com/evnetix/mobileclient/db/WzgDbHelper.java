/*
 * Defines the app's SQLite schema and hands out one shared helper. getInstance lazily builds the
 * single WzgDbHelper for the database named by mDbName at version 1, and initDb runs the three
 * CREATE TABLE statements built by the private sql methods, for hotel info, room types and room
 * info. Column names live in public static fields so WzgDbUtils uses the same strings for inserts
 * and queries that the schema uses for creation.
 */
package com.evnetix.mobileclient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 描述： sqlite db 辅助类
 */

public class WzgDbHelper extends BaseDB {

    /**
     * Name and version reach BaseDB through the private constructor.
     */
    public static final String mDbName = "wzgManager.db";
    public static final int mDbVersion = 1;

    /**
     * Set once by getInstance; the helper built from the first Context passed in is the one every
     * later call gets.
     */
    public static WzgDbHelper instance = null;

    /**
     * Because the tables are created with IF NOT EXISTS, renaming a column string here leaves an
     * existing table as it was, and inserts and queries by the new name no longer match it.
     */
    public static String TABLE_NAME_HOTEL_INFO = "table_hotel_info";
    public static String TABLE_NAME_HOTEL_INFO_HCODE = "hotel_info_hcode";
    public static String TABLE_NAME_HOTEL_INFO_HNAME = "hotel_info_hname";
    public static String TABLE_NAME_HOTEL_INFO_PIC = "hotel_info_pic";
    public static String TABLE_NAME_HOTEL_INFO_HOTELKEY = "hotel_info_hotelkey";
    public static String TABLE_NAME_HOTEL_INFO_LEFTTIME = "hotel_info_lefttime";
    public static String TABLE_NAME_HOTEL_INFO_DIFF_TIME = "hotel_info_difftime";
    public static String TABLE_NAME_HOTEL_INFO_HALF_RATE_TIME = "hotel_info_halfratetime";
    public static String TABLE_NAME_HOTEL_INFO_WHOLE_RATE_TIME = "hotel_info_wholeratetime";

    /**
     * In this table only the cashpledge column is nullable, and roomrate and cashpledge are
     * declared TEXT though HotelRmTypeEntity holds them as doubles.
     */
    public static String TABLE_NAME_HOTEL_ROOM_TYPE = "table_hotel_room_type";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_CNAME = "table_hotel_room_type_cname";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_CODE = "table_hotel_room_type_code";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_DISCRATE = "table_hotel_room_type_discrate";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_PHOTOINFO = "table_hotel_room_type_photoinfo";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_REMARK = "table_hotel_room_type_remark";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_ROOMCOUNT = "table_hotel_room_type_roomcount";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_ROOMRATE = "table_hotel_room_type_roomrate";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_VIPRATE = "table_hotel_room_type_viprate";
    public static String TABLE_NAME_HOTEL_ROOM_TYPE_CASHPLEDGE = "table_hotel_room_type_cashpledge";

    public static String TABLE_NAME_HOTEL_ROOM_INFO = "table_hotel_room_info" ;
    public static String TABLE_NAME_HOTEL_ROOM_INFO_REMARK = "table_hotel_room_info_remark";
    public static String TABLE_NAME_HOTEL_ROOM_INFO_ROOMNO = "table_hotel_room_info_roomno";
    public static String TABLE_NAME_HOTEL_ROOM_INFO_ROOMRATE = "table_hotel_room_info_roomrate";

    /**
     * Private, so getInstance is the only way to build a helper.
     */
    private WzgDbHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    /**
     * Synchronized on the class so two threads calling at once cannot both see null and build two
     * helpers.
     */
    public synchronized static WzgDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WzgDbHelper(context, mDbName, mDbVersion) ;
        }
        return instance ;
    }

    /**
     * Each statement uses IF NOT EXISTS, so running this on a database that already has the tables
     * leaves them unchanged.
     */
    @Override
    protected void initDb(SQLiteDatabase db) {
        db.execSQL(getHotelInfosql());
        db.execSQL(getHotelRoomTypesql());
        db.execSQL(getHotelRoomInfosql());
    }

    @Override
    protected void clearDb(SQLiteDatabase db) {

    }

    @Override
    protected void updateDb(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * All columns but the whole-rate time are TEXT NOT NULL, so inserting a HotelInfoEntity with
     * any other String field null is rejected by SQLite.
     */
    private static String getHotelInfosql() {
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("CREATE TABLE IF NOT EXISTS ");
        sBuff.append(TABLE_NAME_HOTEL_INFO);
        // The autoincrement key means each insert adds a new row instead of replacing an earlier
        // one.
        sBuff.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT, ");

        sBuff.append(TABLE_NAME_HOTEL_INFO_HCODE);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_INFO_HNAME);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_INFO_HOTELKEY);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_INFO_LEFTTIME);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_INFO_PIC);
        sBuff.append(" TEXT NOT NULL, ");
        // Declared TEXT although mDifftime is an int; TEXT affinity stores an inserted 30 as the
        // text '30', which getHotelInfo parses back.
        sBuff.append(TABLE_NAME_HOTEL_INFO_DIFF_TIME);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_INFO_HALF_RATE_TIME);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_INFO_WHOLE_RATE_TIME);
        sBuff.append(" TEXT )");
        return sBuff.toString();
    }

    private static String getHotelRoomTypesql() {
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("CREATE TABLE IF NOT EXISTS ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE);
        sBuff.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT, ");

        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_CNAME);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_CODE);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_DISCRATE);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_PHOTOINFO);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_REMARK);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_ROOMCOUNT);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_ROOMRATE);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_VIPRATE);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_TYPE_CASHPLEDGE);
        sBuff.append(" TEXT )");
        return sBuff.toString();
    }

    /**
     * Yields CREATE TABLE IF NOT EXISTS table_hotel_room_info(_id INTEGER PRIMARY KEY
     * AUTOINCREMENT, table_hotel_room_info_remark TEXT NOT NULL, table_hotel_room_info_roomno TEXT
     * NOT NULL, table_hotel_room_info_roomrate TEXT ); the leading space before each type and the
     * trailing comma-space keep the pieces apart.
     */
    private static String getHotelRoomInfosql() {
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("CREATE TABLE IF NOT EXISTS ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_INFO);
        sBuff.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT, ");

        sBuff.append(TABLE_NAME_HOTEL_ROOM_INFO_REMARK);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_INFO_ROOMNO);
        sBuff.append(" TEXT NOT NULL, ");
        sBuff.append(TABLE_NAME_HOTEL_ROOM_INFO_ROOMRATE);
        sBuff.append(" TEXT )");
        return sBuff.toString();
    }
}
