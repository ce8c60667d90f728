/*
 * Shows a list of fourteen rows, each with a layout and an image, and all their clicks go through
 * one handler. Row 0 goes back, row 1 returns to MainActivity and closes this screen behind a
 * spinner, and rows 2–13 each open a fixed Play Store details page through an ACTION_VIEW intent.
 * onCreate only calls super; inflation, view lookup, ad loading and listener binding all happen in
 * onStart, so they are redone each time the activity starts. onStart also sets mContext, which
 * onClick uses for both intents and dialogs. Two banners stay hidden until they load, and onStop
 * dismisses any dialog made by a click.
 */
package com.ralrenix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PianoCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Clickable row layouts; the number in each name matches the purchase image in the same row
     * and the same branch of onClick.
     */
    LinearLayout ll0, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13;

    /**
     * Row images that share the click branch of the layout with the same number. The images for
     * rows 0 and 1 are hidden in onStart.
     */
    ImageView purchase0, purchase1, purchase2, purchase3, purchase4, purchase5, purchase6, purchase7, purchase8, purchase9, purchase10, purchase11, purchase12, purchase13;
    private AdView mAdView, mAdView2;
    private Context mContext;
    /**
     * Replaced on every click and shown only in the row-1 branch; onStop dismisses whichever
     * instance is current.
     */
    ProgressDialog prgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing else happens here. The screen is built in onStart, so views and mContext stay
        // null until onStart runs.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        // Uses mContext, which is only assigned in onStart; a dialog is created on every click
        // even when this branch does not show it.
        prgDialog = new ProgressDialog(mContext, R.style.MyDialog);
        switch (view.getId()) {
            case R.id.purchase0:
            case R.id.ll0:
                onBackPressed();
                break;
            case R.id.purchase1:
            case R.id.ll1:
                Intent i = new Intent(mContext, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are finished and
                // it is brought forward instead of a second copy being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                // A non-cancelable spinner covers the screen while finish() closes it, and the
                // onStop dismissal removes it when this activity stops.
                prgDialog.setMessage("Loading....");
                prgDialog.setIndeterminate(false);
                prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                prgDialog.setCancelable(false);
                prgDialog.show();
                finish();

                break;
            case R.id.purchase2:
            case R.id.ll2:
                // Rows 2–13 differ only in the package id of the store page they open; each one
                // starts a plain ACTION_VIEW intent for that page.
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.SixtyElectronicPiano");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent1);
                break;
            case R.id.purchase3:
            case R.id.ll3:
                Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.ClavisPiano");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                break;
            case R.id.purchase4:
            case R.id.ll4:
                Uri uri3 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.CoupledHarpsichordPiano");
                Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
                startActivity(intent3);
                break;
            case R.id.purchase5:
            case R.id.ll5:
                Uri uri4 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.FMElectronicPiano");
                Intent intent4 = new Intent(Intent.ACTION_VIEW, uri4);
                startActivity(intent4);
                break;
            case R.id.purchase6:
            case R.id.ll6:
                Uri uri5 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.ClassicRockOrganPiano");
                Intent intent5 = new Intent(Intent.ACTION_VIEW, uri5);
                startActivity(intent5);
                break;
            case R.id.purchase7:
            case R.id.ll7:
                Uri uri6 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.HarpsichordPiano");
                Intent intent6 = new Intent(Intent.ACTION_VIEW, uri6);
                startActivity(intent6);
                break;
            case R.id.purchase8:
            case R.id.ll8:
                Uri uri7 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.HarpsichordStringPiano");
                Intent intent7 = new Intent(Intent.ACTION_VIEW, uri7);
                startActivity(intent7);
                break;
            case R.id.purchase9:
            case R.id.ll9:
                Uri uri8 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.HeavyMetalPiano");
                Intent intent8 = new Intent(Intent.ACTION_VIEW, uri8);
                startActivity(intent8);
                break;
            case R.id.purchase10:
            case R.id.ll10:
                Uri uri9 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.HonkyTonkPiano");
                Intent intent9 = new Intent(Intent.ACTION_VIEW, uri9);
                startActivity(intent9);
                break;
            case R.id.purchase11:
            case R.id.ll11:
                Uri uri10 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.SmoothClevPiano");
                Intent intent10 = new Intent(Intent.ACTION_VIEW, uri10);
                startActivity(intent10);
                break;
            case R.id.purchase12:
            case R.id.ll12:
                Uri uri11 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.SoulOrganPiano");
                Intent intent11 = new Intent(Intent.ACTION_VIEW, uri11);
                startActivity(intent11);
                break;
            case R.id.purchase13:
            case R.id.ll13:
                Uri uri12 = Uri.parse("https://play.google.com/store/apps/details?id=digital.piano.WhirlyPiano");
                Intent intent12 = new Intent(Intent.ACTION_VIEW, uri12);
                startActivity(intent12);
                break;


        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when no click has happened yet. Dismissing here keeps a dialog shown just before
        // finish() from outliving the activity window.
        if (prgDialog != null) prgDialog.dismiss();
    }

    private void showAds() {
        // Fills the placeholder frame through AdMethod.ShowAds. This is separate from the two
        // AdView banners set up below.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(this, frameLayout);
    }

    @Override
    protected void onStart() {
        // Because everything below runs in onStart, a return from another activity re-inflates the
        // layout and re-binds every listener, and any previous view state is replaced.
        super.onStart();
        try {
            setContentView(R.layout.piano_categoty_list);
            // onClick depends on this assignment for its intents and its ProgressDialog.
            mContext = this;

            ll0 = (LinearLayout) findViewById(R.id.ll0);
            ll1 = (LinearLayout) findViewById(R.id.ll1);
            ll2 = (LinearLayout) findViewById(R.id.ll2);
            ll3 = (LinearLayout) findViewById(R.id.ll3);
            ll4 = (LinearLayout) findViewById(R.id.ll4);
            ll5 = (LinearLayout) findViewById(R.id.ll5);
            ll6 = (LinearLayout) findViewById(R.id.ll6);
            ll7 = (LinearLayout) findViewById(R.id.ll7);
            ll8 = (LinearLayout) findViewById(R.id.ll8);
            ll9 = (LinearLayout) findViewById(R.id.ll9);
            ll10 = (LinearLayout) findViewById(R.id.ll10);
            ll11 = (LinearLayout) findViewById(R.id.ll11);
            ll12 = (LinearLayout) findViewById(R.id.ll12);
            ll13 = (LinearLayout) findViewById(R.id.ll13);

            purchase0 = (ImageView) findViewById(R.id.purchase0);
            purchase1 = (ImageView) findViewById(R.id.purchase1);
            // Rows 0 and 1 are navigation, not store entries, so their images are hidden.
            // Invisible views receive no touches, so those rows react only through their layouts.
            purchase0.setVisibility(View.INVISIBLE);
            purchase1.setVisibility(View.INVISIBLE);
            purchase2 = (ImageView) findViewById(R.id.purchase2);
            purchase3 = (ImageView) findViewById(R.id.purchase3);
            purchase4 = (ImageView) findViewById(R.id.purchase4);
            purchase5 = (ImageView) findViewById(R.id.purchase5);
            purchase6 = (ImageView) findViewById(R.id.purchase6);
            purchase7 = (ImageView) findViewById(R.id.purchase7);
            purchase8 = (ImageView) findViewById(R.id.purchase8);
            purchase9 = (ImageView) findViewById(R.id.purchase9);
            purchase10 = (ImageView) findViewById(R.id.purchase10);
            purchase11 = (ImageView) findViewById(R.id.purchase11);
            purchase12 = (ImageView) findViewById(R.id.purchase12);
            purchase13 = (ImageView) findViewById(R.id.purchase13);

            showAds();

            mAdView = (AdView) findViewById(R.id.adView);
            mAdView2 = (AdView) findViewById(R.id.adView2);
            // Both banners start GONE and take space only after their own onAdLoaded makes them
            // visible. A load that never succeeds leaves them hidden.
            mAdView2.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
            AdRequest adRequest = new
                    AdRequest.Builder().
                    build();
            mAdView.loadAd(adRequest);
            // The same AdRequest object is passed to both banners.
            mAdView2.loadAd(adRequest);
            mAdView.setAdListener(new
                                          AdListener() {
                                              @Override
                                              public void onAdLoaded() {
                                                  super.onAdLoaded();
                                                  mAdView.setVisibility(View.VISIBLE);
                                              }
                                          });
            mAdView2.setAdListener(new
                                           AdListener() {
                                               @Override
                                               public void onAdLoaded() {
                                                   super.onAdLoaded();
                                                   mAdView2.setVisibility(View.VISIBLE);
                                               }
                                           });

            // Every row layout and image uses this activity as its listener, so onClick is the
            // single dispatch point, keyed on view id.
            ll0.setOnClickListener(this);
            ll1.setOnClickListener(this);
            ll2.setOnClickListener(this);
            ll3.setOnClickListener(this);
            ll4.setOnClickListener(this);
            ll5.setOnClickListener(this);
            ll6.setOnClickListener(this);
            ll7.setOnClickListener(this);
            ll8.setOnClickListener(this);
            ll9.setOnClickListener(this);
            ll10.setOnClickListener(this);
            ll11.setOnClickListener(this);
            ll12.setOnClickListener(this);
            ll13.setOnClickListener(this);

            purchase0.setOnClickListener(this);
            purchase1.setOnClickListener(this);
            purchase2.setOnClickListener(this);
            purchase3.setOnClickListener(this);
            purchase4.setOnClickListener(this);
            purchase5.setOnClickListener(this);
            purchase6.setOnClickListener(this);
            purchase7.setOnClickListener(this);
            purchase8.setOnClickListener(this);
            purchase9.setOnClickListener(this);
            purchase10.setOnClickListener(this);
            purchase11.setOnClickListener(this);
            purchase12.setOnClickListener(this);
            // Any exception during setup is caught here with no message, and views bound before it
            // stay bound.
            purchase13.setOnClickListener(this);
        } catch (Exception e) {

        }
    }


}
