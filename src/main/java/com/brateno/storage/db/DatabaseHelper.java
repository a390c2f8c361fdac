/*
 * Keeps a one-column SQLite table of feed entry ids. Each call opens the database through
 * SQLiteOpenHelper, which runs onCreate to make the table on first open.
 */
package com.brateno.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Remembers the ids of the feed entries already seen.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TABLE = "entries";
    private static final String ID = "id";

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because it is the primary key, an id can be stored once; a repeat insert fails and
        // insert returns -1 instead of throwing.
        db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean hasEntry(String id) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[] {ID}, ID + " = ?",
                new String[] {id}, null, null, null);
        try {
            // True only when a row matched; finally closes the cursor on both paths.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void addEntry(String id) {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        getWritableDatabase().insert(TABLE, null, values);
    }
}
