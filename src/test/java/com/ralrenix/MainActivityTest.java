/*
 * Checks under Robolectric that each of the home screen's two buttons starts the expected
 * activity, then builds that activity from the captured intent, so a crash in its setup also fails
 * the test.
 */
package com.ralrenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.pianos).performClick();
        Intent pianos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PianoCategoryActivity.class.getName(), pianos.getComponent().getClassName());
        Robolectric.buildActivity(PianoCategoryActivity.class, pianos).setup();

        // getNextStartedActivity consumes the intent it returns, so this call sees only the
        // developer button's start.
        activity.findViewById(R.id.developer).performClick();
        Intent developer = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetDeveloper.class.getName(), developer.getComponent().getClassName());
        Robolectric.buildActivity(MeetDeveloper.class, developer).setup();
    }
}
