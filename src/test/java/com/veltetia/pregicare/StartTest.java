/*
 * Walks the first launch and a relaunch: LoginActivity shows a period-start date picker, its start
 * button opens MainActivity and finishes login, and MainActivity derives the current week from the
 * picked date. A second LoginActivity in the same test finds the saved date and forwards to
 * MainActivity at once.
 */
package com.veltetia.pregicare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veltetia.pregicare.activities.LoginActivity;
import com.veltetia.pregicare.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserPicksDateThenLaterStartsGoStraightToMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DatePicker picker = login.findViewById(R.id.periodDatePicker);
        assertNotNull(picker);
        // A new user starts no activity until the picker is used.
        assertNull(shadowOf(login).getNextStartedActivity());

        Calendar c = Calendar.getInstance();
        // 70 days back is ten full weeks, so the app is expected to be in week 11.
        c.add(Calendar.DAY_OF_YEAR, -70);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        login.findViewById(R.id.startButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Built from login's intent with only create() at first, so the test can wait for the week
        // data before resuming.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).create();
        MainActivity main = controller.get();
        AppTestSupport.waitFor(() -> main.weekByWeekInfos != null);
        // The remaining lifecycle steps run once the data exists; week_Name holds the number as a
        // string, and the header prefixes it with Week.
        controller.start().resume().visible();
        AppTestSupport.idle();
        assertEquals("11", main.week_Name);
        assertEquals("Week 11", ((TextView) main.findViewById(R.id.weekTextView)).getText().toString());

        // The date saved earlier in this test makes login forward at once and finish.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
