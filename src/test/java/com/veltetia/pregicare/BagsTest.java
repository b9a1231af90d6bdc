/*
 * Tests that a ticked item on each Hospital Bags tab stays ticked after leaving for another tab
 * and coming back, and that the tick is saved in SharedPreference. tickLeaveAndReopen drives one
 * tab through start, tick, leave and reopen, then returns the freshly found box for the caller to
 * check.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.context;
import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.startMain;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BagsTest {
    /**
     * Reads the saved flags directly, so each test checks storage as well as the checkbox that was
     * rebuilt on reopening.
     */
    private final SharedPreference sp = new SharedPreference();

    private static CheckBox box(MainActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    /** Ticks the box on the given tab, leaves for another tab and comes back. */
    private static CheckBox tickLeaveAndReopen(int tab, int id) {
        // The period began 70 days ago, so the screen opens in week 11.
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("category2HospitalBags");
        idle();
        load(activity, tab);
        // The box must start unchecked, so the checked state later can only come from this tap.
        assertFalse(box(activity, id).isChecked());
        tap(box(activity, id));
        // Leaves for tab 2 when testing tab 1 and for tab 1 otherwise, so the tab is always really
        // replaced before it is reopened.
        load(activity, tab == 1 ? 2 : 1);
        load(activity, tab);
        return box(activity, id);
    }

    private static void load(MainActivity activity, int tab) {
        if (tab == 1) {
            activity.loadTab1(null);
        } else if (tab == 2) {
            activity.loadTab2(null);
        } else {
            activity.loadTab3(null);
        }
        idle();
    }

    @Test
    public void momsBagTickSurvivesReopening() {
        assertTrue(tickLeaveAndReopen(1, R.id.lipBalmCheckBox).isChecked());
        assertTrue(sp.isLipBalm(context()));
    }

    @Test
    public void babyChecklistTickSurvivesReopening() {
        assertTrue(tickLeaveAndReopen(2, R.id.carSeatCheckbox).isChecked());
        assertTrue(sp.isCarSeat(context()));
    }

    @Test
    public void partnersBagTickSurvivesReopening() {
        assertTrue(tickLeaveAndReopen(3, R.id.spareGlassesCheckbox).isChecked());
        assertTrue(sp.isSpareGlasses(context()));
    }
}
