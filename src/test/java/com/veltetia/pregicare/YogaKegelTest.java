/*
 * Robolectric tests open the yoga and kegel categories in MainActivity, move through their three
 * tabs, and check list rows, images and done boxes. openList switches the tab, then waits until a
 * fragment other than the one shown before has a list with an adapter and laid-out rows, so row
 * views can be read at once. A tapped done box is checked in two places. On screen it is checked
 * after the list is rebuilt, and in the app's yoga.db it is checked through done(), which reads
 * the flag by table and id.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.context;
import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.startMain;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static com.veltetia.pregicare.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.activities.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YogaKegelTest {

    /** Opens the tab and waits until the list with the given id has its rows. */
    private static ListView openList(MainActivity activity, int tab, int listId) {
        Fragment before = shown(activity);
        if (tab == 1) {
            activity.loadTab1(null);
        } else if (tab == 2) {
            activity.loadTab2(null);
        } else {
            activity.loadTab3(null);
        }
        // Comparing against the fragment shown before the switch keeps the old screen's list from
        // being taken; a child count above zero means rows are laid out, which getChildAt needs.
        waitFor(() -> {
            Fragment now = shown(activity);
            View list = now == before || now.getView() == null ? null : now.getView().findViewById(listId);
            return list != null && ((ListView) list).getAdapter() != null && ((ListView) list).getChildCount() > 0;
        });
        return shown(activity).getView().findViewById(listId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) {
        // Assumes the view has a background; the result is the resource id it was loaded from.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String done(String table, String id) {
        // Opened read-only on the app's database file, so the test reads the stored flags without
        // changing them.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath("yoga.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT done FROM " + table + " WHERE id=?", new String[]{id});
        // Assumes the row exists; the column holds the strings "1" and "0", as the assertions
        // expect.
        c.moveToFirst();
        String done = c.getString(0);
        c.close();
        db.close();
        return done;
    }

    @Test
    public void yogaPracticeListsLevelsAndKeepsDoneBox() {
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("category5Yoga");
        ListView list = openList(activity, 1, R.id.yogaLevelListView);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Level 1: Calm breathing", text(row, R.id.yogaLevelTitleTextView));
        assertEquals(R.drawable.yoga_pose_1, image(row, R.id.yogaLevelImage));
        assertTrue(text(row, R.id.yogaContentTextView).startsWith("Sit cross-legged"));

        // Leaving for tab 2 and reopening rebuilds the list, so the tick on the second row must
        // come back from storage, while the first row stays clear.
        tap(list.getChildAt(1).findViewById(R.id.levelCheckbox));
        openList(activity, 2, R.id.yogaAvoidListView);
        list = openList(activity, 1, R.id.yogaLevelListView);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.levelCheckbox)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.levelCheckbox)).isChecked());
    }

    @Test
    public void yogaAvoidingListsPosesWithTwoImages() {
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("category5Yoga");
        ListView list = openList(activity, 2, R.id.yogaAvoidListView);
        assertEquals(3, list.getAdapter().getCount());
        // The third of three rows; its two images are the a and b drawables of avoided pose 3.
        View row = list.getChildAt(2);
        assertEquals("Closed twists", text(row, R.id.yogaInfoTitleTextView));
        assertEquals(R.drawable.yoga_avoid_3_a, image(row, R.id.yogaAvoidImage1));
        assertEquals(R.drawable.yoga_avoid_3_b, image(row, R.id.yogaAvoidImage2));
        assertTrue(text(row, R.id.yogaContentTextView).startsWith("Turning the chest"));
    }

    @Test
    public void yogaAboutListsInfoEntries() {
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("category5Yoga");
        ListView list = openList(activity, 3, R.id.yogaInfoListView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("When to stop", text(list.getChildAt(2), R.id.yogaInfoTitleTextView));
        assertTrue(text(list.getChildAt(2), R.id.yogaContentTextView).startsWith("Stop at once"));
    }

    @Test
    public void kegelLevelsListAndDoneBoxWritesOnlyItsLevel() {
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("Category7Kegel");
        ListView list = openList(activity, 1, R.id.kegelLevelListView);
        assertEquals(7, list.getAdapter().getCount());
        // Row index 2 is level 3, whose table id is "3", so the ids count from 1.
        View row = list.getChildAt(2);
        assertEquals("Level 3: Three second holds", text(row, R.id.kegelLevelTitleTextView));
        assertEquals(R.drawable.kegel_step_3, image(row, R.id.kegelLevelImage));
        assertTrue(text(row, R.id.kegelContentTextView).startsWith("Lift and hold"));

        tap(row.findViewById(R.id.levelCheckbox));
        // Of the seven levels, only level 3 is marked done, and the same id in yoga_levels stays
        // "0", so the two tables are kept apart.
        for (int i = 1; i <= 7; i++) {
            assertEquals(i == 3 ? "1" : "0", done("kegel_levels", String.valueOf(i)));
        }
        assertEquals("0", done("yoga_levels", "3"));
        // Reopened while the same tab is shown; openList returns only after a new fragment
        // appears.
        list = openList(activity, 1, R.id.kegelLevelListView);
        assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.levelCheckbox)).isChecked());

        // A second tap clears the flag back to "0".
        tap(list.getChildAt(2).findViewById(R.id.levelCheckbox));
        assertEquals("0", done("kegel_levels", "3"));
    }

    @Test
    public void kegelProgressDrawsFullBarOnlyForDoneLevels() {
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("Category7Kegel");
        ListView list = openList(activity, 1, R.id.kegelLevelListView);
        // Row index 4 marks level 5 done, so only the fifth bar (index 4) should be full.
        tap(list.getChildAt(4).findViewById(R.id.levelCheckbox));
        activity.loadTab2(null);
        int[] bars = {R.id.kegel_progress_1_layout, R.id.kegel_progress_2_layout, R.id.kegel_progress_3_layout,
                R.id.kegel_progress_4_layout, R.id.kegel_progress_5_layout, R.id.kegel_progress_6_layout,
                R.id.kegel_progress_7_layout};
        // Waits until the seventh bar has a background before reading all seven.
        waitFor(() -> shown(activity).getView() != null
                && shown(activity).getView().findViewById(bars[6]) != null
                && shown(activity).getView().findViewById(bars[6]).getBackground() != null);
        for (int i = 0; i < 7; i++) {
            int bg = shadowOf(shown(activity).getView().findViewById(bars[i]).getBackground()).getCreatedFromResId();
            assertEquals(i == 4 ? R.drawable.blue__2up_outline : R.drawable.blue_lite_2up_outline, bg);
        }
    }

    @Test
    public void kegelAboutShowsItsText() {
        MainActivity activity = startMain(70);
        activity.changeTabDesignAndLoadDefault("Category7Kegel");
        activity.loadTab3(null);
        idle();
        View page = shown(activity).getView();
        ArrayList<View> found = new ArrayList<>();
        // The page must show this string exactly once.
        page.findViewsWithText(found, context().getString(R.string.kegel_about_what), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
