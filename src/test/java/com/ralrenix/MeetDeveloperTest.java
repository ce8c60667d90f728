/*
 * Drives the developer page under Robolectric: the count shown must match the purchases table, a
 * gift must be recorded only after a paid store answer arrives through onActivityResult and then
 * be consumed, a disposed billing helper must lead to an account prompt, and clicking the count
 * must open the gift list.
 */
package com.ralrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.util.Inventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeetDeveloperTest {

    private static MeetDeveloper open() {
        return Robolectric.setupActivity(MeetDeveloper.class);
    }

    private static String count(MeetDeveloper activity) {
        return ((TextView) activity.findViewById(R.id.count)).getText().toString();
    }

    @Test
    public void countShowsRecordedGifts() {
        // Rows go in before the activity is set up, and each test starts with an empty database,
        // so the screen should show exactly 2.
        MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
        db.insertValue("Kick", "2026-01-01 10:00:00 AM", R.drawable.kickicon);
        db.insertValue("Punch", "2026-01-02 10:00:00 AM", R.drawable.punchicon);
        db.close();

        MeetDeveloper activity = open();
        assertEquals("2", count(activity));
    }

    @Test
    public void giftIsRecordedOnlyOnceTheStoreAnswersPaid() {
        MeetDeveloper activity = open();
        activity.findViewById(R.id.gold).performClick();
        assertEquals("0", count(activity));

        // the store's answer: the purchase paid
        Intent paid = new Intent().putExtra("INAPP_PURCHASE_DATA",
                "{\"productId\":\"app.gold\",\"purchaseToken\":\"token\"}");
        // 10001 must equal the request code the activity passed to launchPurchaseFlow, or the
        // helper ignores this answer; RESULT_OK with JSON naming a product makes it a paid
        // purchase.
        activity.onActivityResult(10001, Activity.RESULT_OK, paid);

        assertEquals("1", count(activity));
        Cursor c = new MyDatabase(activity).getReadableDatabase().rawQuery(
                "SELECT * FROM " + MyDatabase.tablename, null);
        assertTrue(c.moveToFirst());
        assertEquals("Pizza", c.getString(c.getColumnIndex(MyDatabase.purchaseitem)));
        assertEquals(activity.DateToStr, c.getString(c.getColumnIndex(MyDatabase.purchasedate)));
        assertEquals(R.drawable.goldicon, c.getInt(c.getColumnIndex(MyDatabase.purchaseicon)));
        c.close();
        // The helper answers this query at once, so left[0] is filled before the assert; no
        // purchase left for app.gold means the gift was consumed after being recorded.
        Inventory[] left = new Inventory[1];
        activity.mHelper.queryInventoryAsync((result, inventory) -> left[0] = inventory);
        assertNull(left[0].getPurchase("app.gold"));
    }

    @Test
    public void giftWithoutBillingAsksForAnAccount() {
        MeetDeveloper activity = open();
        // Disposing leaves the helper not set up, so launching a purchase throws; the activity is
        // expected to show an account prompt instead.
        activity.mHelper.dispose();
        activity.findViewById(R.id.silver).performClick();
        assertEquals("Please add your google account", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countOpensTheListOfGifts() {
        MeetDeveloper activity = open();
        new MyDatabase(activity).insertValue("Coffee", "2026-03-04 09:00:00 AM", R.drawable.bronzeicon);

        activity.findViewById(R.id.count).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedItems.class.getName(), intent.getComponent().getClassName());

        // setup carries the list screen through resume, so its ListView builds one row view per
        // table row.
        SelectedItems list = Robolectric.buildActivity(SelectedItems.class, intent).setup().get();
        ListView view = list.findViewById(R.id.list);
        assertEquals(1, view.getChildCount());
        assertEquals("Coffee", ((TextView) view.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("2026-03-04 09:00:00 AM", ((TextView) view.getChildAt(0).findViewById(R.id.date)).getText().toString());
    }
}
