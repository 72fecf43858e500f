/*
 * Opens ownconnectsdk.db at version 1 and creates no tables of its own. onUpgrade does nothing, so
 * raising the version changes no schema. clearDB lists the user tables from sqlite_master and
 * deletes their rows, keeping the tables themselves.
 */
package com.dratatec.ownconnectsdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's local database. SDKMethods empties it when a different user logs in.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ownconnectsdk.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes every row of every table that the database holds. */
    public void clearDB() {
        SQLiteDatabase db = getWritableDatabase();
        // Skips SQLite's own sqlite_ tables and Android's android_metadata table. An empty
        // database returns no rows, so nothing is deleted.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        while (tables.moveToNext()) db.delete(tables.getString(0), null, null);
        tables.close();
    }
}
