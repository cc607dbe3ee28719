package com.torvivia.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The IM client's local database, opened once by DuIMManager.init; its database is the store that
 * the Torvivia client is made with. No caller reads a table yet, so it creates none.
 */
public final class BaseDb extends SQLiteOpenHelper {

    public static final String DB_NAME = "torvivia_im.db";
    public static final int DB_VERSION = 1;

    private static volatile BaseDb instance;

    private BaseDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /** Opens the database helper once; later calls keep the first. */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (BaseDb.class) {
                if (instance == null) {
                    instance = new BaseDb(context.getApplicationContext());
                }
            }
        }
    }

    public static BaseDb getInstance() {
        return instance;
    }

    /** The writable database, opened (and created on first use) here. */
    public SQLiteDatabase getStore() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
