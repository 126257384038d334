/*
 * Stand-in for the VPN SDK's event store provider (the SDK's reporting library is not served): the
 * tracked events waiting for upload, one row each (tracker, transport key, event name, JSON
 * params), in an SQLite table; a row is deleted through b(context)/ID once it was sent.
 */
package com.anchorfree.ucr;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class UCRContentProvider extends ContentProvider {
    public static final String TABLE = "events";
    private SQLiteOpenHelper helper;

    /** The events table: content://PACKAGE.ucr/events. */
    public static Uri b(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".ucr/" + TABLE);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "ucr.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _tracker TEXT,"
                        + " _transport TEXT, _event TEXT, _params TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
                sortOrder == null ? "_id" : sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLE, null, values));
    }

    /** events/ID deletes that row; events deletes the rows the selection names. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!TABLE.equals(uri.getLastPathSegment())) {
            return helper.getWritableDatabase().delete(TABLE, "_id=?", new String[]{uri.getLastPathSegment()});
        }
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
