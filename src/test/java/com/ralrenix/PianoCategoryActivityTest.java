/*
 * Checks the piano list screen's rows under Robolectric: the back row finishes it, the app row
 * returns to the home screen behind a loading dialog that is dismissed once the screen stops,
 * piano rows and icons open store pages, and the banners end up visible with an ad in the
 * placeholder.
 */
package com.ralrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PianoCategoryActivityTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity, already set
     * up through resume.
     */
    private final ActivityController<PianoCategoryActivity> controller =
            Robolectric.buildActivity(PianoCategoryActivity.class).setup();
    private final PianoCategoryActivity activity = controller.get();

    @Test
    public void backRowClosesTheList() {
        activity.findViewById(R.id.ll0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appRowReturnsToMainWithLoadingDialogUntilStopped() {
        activity.findViewById(R.id.ll1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Checked by bit mask, since other flags may be set alongside FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading....", shadowOf(dialog).getMessage().toString());
        assertTrue(activity.isFinishing());

        // The dialog must stay up after the activity finishes and close only once the activity is
        // stopped.
        controller.pause().stop();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pianoRowsAndIconsOpenTheirStorePages() {
        activity.findViewById(R.id.ll2).performClick();
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, row.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=digital.piano.SixtyElectronicPiano",
                row.getDataString());

        // getNextStartedActivity consumes each intent, so this check sees only the icon's start.
        activity.findViewById(R.id.purchase13).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=digital.piano.WhirlyPiano",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannersShowOnceLoadedAndPlaceholderHoldsAnAd() {
        // The ad view reports a load by posting to the main thread, so these checks rely on that
        // post having run during setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView2).getVisibility());
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder1);
        assertTrue(placeholder.getChildAt(0) instanceof AdView);
    }
}
