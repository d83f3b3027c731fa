/*
 * Copies hotel info and room type beans into the tables WzgDbHelper creates and reads them back.
 * Each method fetches the shared helper through WzgDbHelper.getInstance and works on its db
 * handle, naming columns by the helper's constants. Every method catches any exception and prints
 * its stack trace, so callers never see a failure: inserts stop and reads return what they had
 * built so far. Inserts only append rows.
 */
package com.evnetix.mobileclient.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evnetix.mobileclient.bean.HotelInfoEntity;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;

import java.util.ArrayList;

/**
 * 描述： 数据库接口操作类
 */

public class WzgDbUtils {

    /**
     * SQLiteDatabase.insert reports a rejected row, such as one with a null mHCode, mHName, mPic,
     * mHotelkey, mLefttime or mHalfratetime, by returning -1 rather than throwing, so the catch
     * below does not run for it.
     */
    public static void insertHotelInfo(Context context, HotelInfoEntity hotelInfoEntity) {
        try {
            ContentValues contentValues = new ContentValues();
            // A null hotelInfoEntity throws here and is caught, so nothing is inserted.
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HCODE, hotelInfoEntity.mHCode);
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HNAME, hotelInfoEntity.mHName);
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_PIC, hotelInfoEntity.mPic);
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HOTELKEY, hotelInfoEntity.mHotelkey);
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_LEFTTIME, hotelInfoEntity.mLefttime);
            // mDifftime is an int, autoboxed, so this NOT NULL column never gets null.
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_DIFF_TIME, hotelInfoEntity.mDifftime);
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HALF_RATE_TIME, hotelInfoEntity.mHalfratetime);
            contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_INFO_WHOLE_RATE_TIME, hotelInfoEntity.mWholeratetime);

            // Calling this twice adds two rows; getHotelInfo then reads whichever row the
            // unordered query yields first.
            WzgDbHelper.getInstance(context).db.insert(WzgDbHelper.TABLE_NAME_HOTEL_INFO, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new entity filled from the first row; with no rows it comes back with null Strings
     * and mDifftime 0, never null itself.
     */
    public static HotelInfoEntity getHotelInfo(Context context) {
        HotelInfoEntity hotelInfoEntity = new HotelInfoEntity();
        Cursor cursor = null;
        try {
            cursor = WzgDbHelper.getInstance(context).db.query(WzgDbHelper.TABLE_NAME_HOTEL_INFO,
                    new String[]{WzgDbHelper.TABLE_NAME_HOTEL_INFO_HCODE,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_HNAME,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_PIC,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_HOTELKEY,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_LEFTTIME,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_DIFF_TIME,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_HALF_RATE_TIME,
                    WzgDbHelper.TABLE_NAME_HOTEL_INFO_WHOLE_RATE_TIME},
                    null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                hotelInfoEntity.mHCode = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HCODE));
                hotelInfoEntity.mHName = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HNAME));
                hotelInfoEntity.mPic = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_PIC));
                hotelInfoEntity.mHotelkey = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HOTELKEY));
                hotelInfoEntity.mLefttime = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_LEFTTIME));
                // The text column is read as a String and parsed, so '30' gives 30; a value that
                // does not parse throws NumberFormatException, leaving mHalfratetime and
                // mWholeratetime null while the fields above stay set.
                hotelInfoEntity.mDifftime = Integer.valueOf(cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_DIFF_TIME))).intValue();
                hotelInfoEntity.mHalfratetime = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_HALF_RATE_TIME));
                hotelInfoEntity.mWholeratetime = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_INFO_WHOLE_RATE_TIME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after a parse failure, so the cursor is always
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return hotelInfoEntity;
    }


    /**
     * Appends one row per list entry, each its own insert with no transaction; a null list inserts
     * nothing, and an exception part way, such as a null entry, stops the loop with earlier rows
     * kept.
     */
    public static void insertHotelRmTypeInfo(Context context, ArrayList<HotelRmTypeEntity> hotelRmTypeList) {
        try {
            if (hotelRmTypeList != null) {
                for (HotelRmTypeEntity entity : hotelRmTypeList) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CNAME, entity.mCname);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CODE, entity.mCode);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_DISCRATE, entity.mDiscrate);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_PHOTOINFO, entity.mPhotoinfo);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_REMARK, entity.mRemark);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_ROOMCOUNT, entity.mRoomCount);
                    // Doubles go into TEXT columns here, so SQLite stores 128.5 as the text
                    // '128.5'.
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_ROOMRATE, entity.mRoomRate);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_VIPRATE, entity.mVipRate);
                    contentValues.put(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CASHPLEDGE, entity.mCashpledge);

                    // A row rejected for a null in a NOT NULL column returns -1 and the loop moves
                    // on to the next entry.
                    WzgDbHelper.getInstance(context).db.insert(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE, null, contentValues);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh list with one entity per stored row; an empty table gives an empty list,
     * never null.
     */
    public static ArrayList<HotelRmTypeEntity> getHotelRmTypeInfo(Context context) {
        ArrayList<HotelRmTypeEntity> hotelRmTypeList = new ArrayList<HotelRmTypeEntity>();
        Cursor cursor = null;
        try {
            cursor = WzgDbHelper.getInstance(context).db.query(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE, new String[]{
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CNAME,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CODE,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_DISCRATE,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_PHOTOINFO,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_REMARK,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_ROOMCOUNT,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_ROOMRATE,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_VIPRATE,
                            WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CASHPLEDGE
                    },
                    null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    HotelRmTypeEntity entity = new HotelRmTypeEntity();
                    entity.mCname = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CNAME));
                    entity.mCode = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CODE));
                    entity.mDiscrate = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_DISCRATE));
                    entity.mPhotoinfo = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_PHOTOINFO));
                    entity.mRemark = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_REMARK));
                    entity.mRoomCount = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_ROOMCOUNT));
                    // getDouble turns the stored text back into a number, so '128.5' reads as
                    // 128.5.
                    entity.mRoomRate = cursor.getDouble(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_ROOMRATE));
                    entity.mVipRate = cursor.getString(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_VIPRATE));
                    entity.mCashpledge = cursor.getDouble(cursor.getColumnIndex(WzgDbHelper.TABLE_NAME_HOTEL_ROOM_TYPE_CASHPLEDGE));
                    hotelRmTypeList.add(entity) ;
                    // Advancing before the isAfterLast test ends the loop right after the last
                    // row; with three rows the body runs three times.
                    cursor.moveToNext();

                } while (!cursor.isAfterLast());
            }

        } catch (Exception e) {
            // A failure mid-read keeps the entities added so far, and that partial list is
            // returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hotelRmTypeList;
    }
}
