/*
 * Lists every recorded purchase by querying all table rows and binding them to a row layout; the
 * cursor and helper stay open while the list is shown and are closed in onDestroy.
 */
package com.ralrenix;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class SelectedItems extends AppCompatActivity {
    MyDatabase db;
    Cursor c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_items);
        db = new MyDatabase(this);
        c = db.getReadableDatabase().rawQuery("SELECT * FROM " + MyDatabase.tablename, null);
        ListView list = (ListView) findViewById(R.id.list);
        // Columns and view ids pair by position: icon to R.id.icon, item to R.id.name, date to
        // R.id.date.
        list.setAdapter(new SimpleCursorAdapter(this, R.layout.selected_item, c,
                new String[]{MyDatabase.purchaseicon, MyDatabase.purchaseitem, MyDatabase.purchasedate},
                new int[]{R.id.icon, R.id.name, R.id.date}, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        c.close();
        db.close();
    }
}
