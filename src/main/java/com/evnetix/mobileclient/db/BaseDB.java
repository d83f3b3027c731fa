/*
 * Opens a writable SQLite database in the constructor and leaves schema work to subclasses. On a
 * new file onCreate runs initDb; when the version rises, onUpgrade runs clearDb and then updateDb.
 */
package com.evnetix.mobileclient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 描述： sqlite db 基类，打开可写数据库，建库和升级时调用子类的钩子
 */

public abstract class BaseDB {

    public SQLiteDatabase db = null;

    public BaseDB(Context context, String name, int version) {
        // getWritableDatabase runs the hooks here, inside the superclass constructor, so subclass
        // fields are not yet set when the hooks run.
        db = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                initDb(database);
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                clearDb(database);
                updateDb(database, oldVersion, newVersion);
            }
        }.getWritableDatabase();
    }

    protected abstract void initDb(SQLiteDatabase db);

    protected abstract void clearDb(SQLiteDatabase db);

    protected abstract void updateDb(SQLiteDatabase db, int oldVersion, int newVersion);
}
