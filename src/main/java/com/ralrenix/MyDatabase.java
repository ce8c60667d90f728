/*
 * Keeps a SQLite table of recorded purchases, one row per purchase with an item name, date text
 * and an icon resource id; the list screen and the tests read it through these public column-name
 * constants.
 */
package com.ralrenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabase extends SQLiteOpenHelper {
    public static final String tablename = "purchases";
    public static final String purchaseitem = "item";
    public static final String purchasedate = "date";
    public static final String purchaseicon = "icon";

    public MyDatabase(Context context) {
        super(context, "purchases.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The _id column is required by CursorAdapter, which SelectedItems uses to list these
        // rows.
        db.execSQL("CREATE TABLE " + tablename + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + purchaseitem + " TEXT, " + purchasedate + " TEXT, " + purchaseicon + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertValue(String item, String date, int icon) {
        ContentValues values = new ContentValues();
        values.put(purchaseitem, item);
        values.put(purchasedate, date);
        values.put(purchaseicon, icon);
        // Returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert(tablename, null, values);
    }
}
