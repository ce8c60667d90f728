/*
 * Shows six buttons that each start an in-app billing purchase for a fixed product id, stores each
 * successful purchase as a row in a local database, and displays how many rows exist. A click puts
 * the chosen id in the static ITEM_SKU and a timestamp in DateToStr, then buy() launches the
 * purchase flow. On success, the purchase listener inserts the matching row through mydataadd(),
 * recounts through getItems(), and then queries the inventory so the same product is consumed and
 * can be bought again. mHelper is built in onStart, receives activity results in onActivityResult
 * and is disposed in onDestroy.
 */
package com.ralrenix;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralrenix.util.IabHelper;
import com.ralrenix.util.IabResult;
import com.ralrenix.util.Inventory;
import com.ralrenix.util.Purchase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MeetDeveloper extends AppCompatActivity implements View.OnClickListener {
    private static int id = 1;
    private AdView mAdView;

    /**
     * Product id of the last clicked purchase button. mydataadd and the inventory listener read it
     * later, so it must still hold the same value when the purchase callback arrives. It stays
     * empty until a button is clicked, and while empty no case in mydataadd matches.
     */
    static String ITEM_SKU = "";

    Button gold, silver, bronze, kick, punch, blackeye;
    RelativeLayout rel;
    TextView count;
    int value = 1;
    int total = 0;
    MyDatabase db;
    /**
     * Set in buy() just before the purchase flow starts, so the stored row carries the time of the
     * click, not the time the purchase completed.
     */
    String DateToStr;
    SQLiteDatabase sqdb;
    Cursor c;
    private static MeetDeveloper instance;
    /**
     * Item names read from every table row by getItems; its size becomes total and the text of
     * count.
     */
    ArrayList<String> items = new ArrayList<>();

    IabHelper mHelper;


    /**
     * On success the order matters: the row is inserted first, the recount then includes it, and
     * consumption starts last. A failed result does nothing.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {

            } else {
                mydataadd();
                getItems();
                consumeItem();
            }
        }

    };

    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {


            if (result.isFailure()) {
            } else {
                // Looks up the purchase for the current ITEM_SKU in the returned inventory and
                // consumes it asynchronously, so the product can be bought again.
                mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
            }
        }
    };


    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
            } else {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_developer);
        gold = (Button) findViewById(R.id.gold);
        silver = (Button) findViewById(R.id.silver);
        bronze = (Button) findViewById(R.id.bronze);
        kick = (Button) findViewById(R.id.kick);
        punch = (Button) findViewById(R.id.punch);
        blackeye = (Button) findViewById(R.id.blackeye);
        rel = (RelativeLayout) findViewById(R.id.rel);
        count = (TextView) findViewById(R.id.count);
        gold.setOnClickListener(this);
        silver.setOnClickListener(this);
        bronze.setOnClickListener(this);
        kick.setOnClickListener(this);
        punch.setOnClickListener(this);
        blackeye.setOnClickListener(this);
        rel.setOnClickListener(this);
        count.setOnClickListener(this);
        findViewById(R.id.img).setOnClickListener(this);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        showAds();
    }


    @Override
    protected void onStart() {
        // Refreshes the displayed count every time the screen starts, for example when returning
        // from SelectedItems.
        getItems();

        super.onStart();

        String base64EncodedPublicKey = getResources().getString(R.string.key);

        try {
            // A new helper is created on every onStart and its setup finishes asynchronously. Any
            // exception here is only printed, so mHelper may exist before setup has succeeded.
            mHelper = new IabHelper(this, base64EncodedPublicKey);
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (result.isSuccess()) {
                    } else {

                    }
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper gets the result first, which lets it complete a flow launched with request
        // code 10001 in buy(). Only results the helper does not handle reach the superclass.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only starts the inventory query; the actual consumption happens in
     * mReceivedInventoryListener once the query returns.
     */
    public void consumeItem() {
        Toast.makeText(getApplicationContext(), "consumeItem", Toast.LENGTH_SHORT).show();
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHelper.dispose();
    }

    /**
     * Maps ITEM_SKU to a name and icon and inserts a row with the stored timestamp; for example
     * "app.gold" stores "Pizza" with goldicon. An unmatched id leaves n at 0, so no row is written
     * and no toast appears. A negative result shows "failed". A new MyDatabase is opened on each
     * call and closed at the end.
     */
    public void mydataadd() {
        db = new MyDatabase(this);
        long n = 0;
        switch (ITEM_SKU) {
            case "app.gold":
                n = db.insertValue("Pizza", DateToStr, R.drawable.goldicon);

                break;
            case "app.silver":
                n = db.insertValue("Burger", DateToStr, R.drawable.silvericon);
                break;
            case "app.bronze":
                n = db.insertValue("Coffee", DateToStr, R.drawable.bronzeicon);

                break;
            case "app.kick":
                n = db.insertValue("Kick", DateToStr, R.drawable.kickicon);
                break;
            case "app.punch":
                n = db.insertValue("Punch", DateToStr, R.drawable.punchicon);

                break;
            case "app.blackeye":
                n = db.insertValue("Black eye", DateToStr, R.drawable.blackeyeicon);

                break;

        }

        if (n < 0) {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }
        db.close();
    }

    @Override
    public void onClick(View v) {
        // The six purchase buttons set ITEM_SKU before calling buy(), because buy() and the later
        // callbacks read it. The image, the layout and the count all open SelectedItems.
        switch (v.getId()) {
            case R.id.gold:
                ITEM_SKU = "app.gold";
                buy();

                break;

            case R.id.silver:
                ITEM_SKU = "app.silver";
                buy();

                break;
            case R.id.bronze:
                ITEM_SKU = "app.bronze";
                buy();

                break;
            case R.id.kick:
                ITEM_SKU = "app.kick";
                buy();

                break;
            case R.id.punch:
                ITEM_SKU = "app.punch";
                buy();

                break;
            case R.id.blackeye:
                ITEM_SKU = "app.blackeye";
                buy();


                break;
            case R.id.img:
            case R.id.rel:
            case R.id.count:
                Intent in = new Intent(this, SelectedItems.class);
                startActivity(in);
                break;
        }
    }


    public void buy() {
        Date dNow = new Date();
        // The pattern uses a 12-hour hour (01–12) followed by an AM/PM marker, so the stored text
        // reads the same for morning and evening times except for that marker.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        DateToStr = ft.format(dNow);

        try {
            // 10001 is the request code that onActivityResult passes back to the helper. An
            // IllegalStateException from the helper is caught here and shown as a prompt to add an
            // account instead of crashing.
            mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001, mPurchaseFinishedListener, "mypurchasetoken");
        } catch (java.lang.IllegalStateException ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds items from every row of MyDatabase.tablename, reading the purchaseitem column. With
     * three rows, total becomes 3 and count shows "3". With an empty table the loop is skipped and
     * count shows "0".
     */
    public void getItems() {
        items.clear();
        items = new ArrayList<>();
        db = new MyDatabase(this);
        sqdb = db.getReadableDatabase();
        c = sqdb.rawQuery("SELECT * FROM " + MyDatabase.tablename, null);
        if (c.getCount() > 0) {
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        items.add(c.getString(c.getColumnIndex(MyDatabase.purchaseitem)));
                    } while (c.moveToNext());

                }
            }

        }
        c.close();
        db.close();
        total = items.size();
        // Appending "" makes the argument a String; passing the bare int to setText would be taken
        // as a string resource id.
        count.setText(total + "");

    }

    private void showAds() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder1);
        // Delegates ad display into the placeholder frame to AdMethod.ShowAds.
        AdMethod.ShowAds(this, frameLayout);
    }
}
