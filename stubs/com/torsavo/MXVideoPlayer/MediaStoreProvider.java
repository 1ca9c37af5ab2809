/*
 * Serves only the external video and audio URIs, each from an in-memory SQLite table, and throws
 * IllegalArgumentException for any other URI, where Android's media provider serves many more.
 */
package com.torsavo.MXVideoPlayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for Android's media provider, which does not run under Robolectric. It keeps the video
 * and audio rows that a media scanner would have made in an in-memory SQLite database; the caller
 * inserts them. Register it with Robolectric.setupContentProvider(MediaStoreProvider.class,
 * MediaStore.AUTHORITY).
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT,"
                + " duration INTEGER, _size INTEGER, resolution TEXT)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT,"
                + " duration INTEGER, _size INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return "video";
        if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) return "audio";
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
