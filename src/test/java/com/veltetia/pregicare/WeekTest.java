/*
 * Robolectric tests drive MainActivity, started a given number of days in, through the toolkit and
 * week-by-week screens, and check what each shows for the week. Every lookup goes through the
 * fragment shown at that moment: views are found by resource name, then their text or the resource
 * id their background was loaded from is read. startWeekByWeek turns a week into its first day,
 * (week - 1) * 7. It then opens the second tab and asserts that the week-by-week fragment is up
 * before any other helper runs. step clicks an arrow and reads the seek bar, whose progress is the
 * week number.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.startMain;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltetia.pregicare.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WeekTest {

    /**
     * The id is resolved from its name at run time, and each call searches the fragment shown now,
     * so views of a screen that has since been replaced are never reached.
     */
    private static View view(MainActivity activity, String idName) {
        return shown(activity).getView().findViewById(
                activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private static String text(MainActivity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    private static String screen(MainActivity activity) {
        return shown(activity).getClass().getSimpleName();
    }

    /**
     * Yields the resource id that Robolectric records for the background drawable, or 0 when the
     * view has no background, so a cell without an outline can be compared against 0.
     */
    private static int background(MainActivity activity, String idName) {
        View v = view(activity, idName);
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static MainActivity startWeekByWeek(int week) {
        MainActivity activity = startMain((week - 1) * 7);
        activity.loadTab2(null);
        // idle() runs the pending fragment change; without it, the check below could still see the
        // previous screen.
        idle();
        assertEquals("WBWFragment", screen(activity));
        return activity;
    }

    /**
     * Clicks run synchronously, so the returned progress reflects all of them; for example, one
     * left click from week 2 gives 1.
     */
    private static int step(MainActivity activity, String arrow, int times) {
        for (int i = 0; i < times; i++) {
            view(activity, arrow).performClick();
        }
        return ((SeekBar) view(activity, "seekbarSelectedWeek")).getProgress();
    }

    private static String horoscopeMonthsAhead(MainActivity activity, int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        // Calendar months run 0 to 11, hence the + 1: a current month of November (10) plus 3
        // months is February (1), which gives the key month_horoscope_2.
        return activity.getString(activity.getResources().getIdentifier(
                "month_horoscope_" + (c.get(Calendar.MONTH) + 1), "string", activity.getPackageName()));
    }

    @Test
    public void toolkitShowsTheCurrentWeek() {
        // 11 * 7 = 77 days is the first day of week 12, which leaves 40 - 12 = 28 weeks to go.
        MainActivity activity = startMain(11 * 7);
        assertEquals("ToolkitFragment", screen(activity));
        assertEquals("Week 12", text(activity, "weekTextView"));
        assertEquals("Lime", text(activity, "babyFruitName"));
        assertEquals("28 weeks to go", text(activity, "baby_day_left"));
        assertEquals("5.4 cm", text(activity, "babySize"));
        assertEquals("14 g", text(activity, "babyWeight"));
        assertEquals(R.mipmap.week_fruit_12, background(activity, "babyFruitImageView"));
        assertEquals(activity.getString(R.string.quote_12), text(activity, "dailyQuoteTextView"));
    }

    @Test
    public void toolkitTilesOpenTheirScreensOrSayComingSoon() {
        MainActivity activity = startMain(70);
        String[][] tiles = {{"growTractionRLayout", "GrowthBMIFragment"}, {"kegelExceriseRLayout", "KegelLevelFragment"},
                {"yogaExcersieRLayout", "YogaPracticeFragment"}, {"pregnancyAlbumRLayout", "AlbumCreateFragment"},
                {"babyfavoriteRLayout", "NameOriginFragment"}, {"todoCheckListRLayout", "MomsBagFragment"},
                {"fetalTractionRLayout", "FetalDopplerFragment"}};
        for (String[] tile : tiles) {
            // Each tile tap leaves the toolbox, so the toolbox is reloaded before every tap, and
            // the tile's name is the failure message.
            activity.changeTabDesignAndLoadDefault("category1Toolbox");
            idle();
            tap(view(activity, tile[0]));
            assertEquals(tile[0], tile[1], screen(activity));
        }
        activity.changeTabDesignAndLoadDefault("category1Toolbox");
        idle();
        for (String tile : new String[]{"kickMovementRLayout", "contractionCalculatorRLayout"}) {
            // Cleared so that the toast read below comes from this tap and not from the previous
            // tile.
            ShadowToast.reset();
            tap(view(activity, tile));
            assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
            // These two tiles only show a toast and leave the toolkit screen in place.
            assertEquals("ToolkitFragment", screen(activity));
        }
    }

    @Test
    public void weekByWeekShowsTheCurrentWeek() {
        MainActivity activity = startWeekByWeek(12);
        // Only the current week's cell carries the outline; the cell of the week before has no
        // background at all.
        assertEquals(R.drawable.white_outline, background(activity, "week12RelativeLayout"));
        assertEquals(0, background(activity, "week11RelativeLayout"));
        assertEquals("Week 12", text(activity, "weekTextView"));
        assertEquals("Lime", text(activity, "babyFruitName"));
        assertEquals("5.4 cm", text(activity, "fetalSizeTextView"));
        assertEquals("28 weeks to go", text(activity, "timeToBirthTextView"));
        assertEquals(R.mipmap.week_fruit_12, background(activity, "babyFruitImageView"));
        assertEquals(R.mipmap.week_dev_12, background(activity, "week_baby_imageView"));
        assertEquals(horoscopeMonthsAhead(activity, 0), text(activity, "horoscopeDescTextView"));
        // The seek bar's progress is the week number itself, not week - 1.
        assertEquals(12, ((SeekBar) view(activity, "seekbarSelectedWeek")).getProgress());
    }

    private static Bitmap thumb(MainActivity activity) {
        return ((BitmapDrawable) ((SeekBar) view(activity, "seekbarSelectedWeek")).getThumb()).getBitmap();
    }

    /** The thumb is a copy of the thumb drawable (the week is written on it), made anew for each week. */
    @Test
    public void seekBarThumbIsRedrawnForTheWeek() {
        MainActivity activity = startWeekByWeek(12);
        Bitmap week12 = thumb(activity);
        // The thumb bitmap was copied from another bitmap, and that one was loaded from
        // R.drawable.thumb.
        assertEquals(R.drawable.thumb, shadowOf(shadowOf(week12).getCreatedFromBitmap()).getCreatedFromResId());
        assertEquals(13, step(activity, "rightIncreaseImageButton", 1));
        // After one step right, the thumb is a different bitmap object.
        assertNotSame(week12, thumb(activity));
    }

    @Test
    public void sectionsStartCollapsedAndToggle() {
        MainActivity activity = startWeekByWeek(12);
        String[][] sections = {{"BabyDevButton", "BabyDevDesc"}, {"MomsBodyButton", "MomsBodyDescription"},
                {"SymptomsButton", "SymptomsDescription"}, {"Things_ConsiderButton", "Things_ConsiderDescription"},
                {"AskYourDoctorButton", "AskYourDoctorDescription"}, {"YourChecklistButton", "YourChecklistDescription"}};
        for (String[] s : sections) {
            // Each button id is add_ plus the first name of the pair, and each description id is
            // weekPregnant plus the second name, which also serves as the failure message.
            String button = "add_" + s[0];
            View desc = view(activity, "weekPregnant" + s[1]);
            assertEquals(s[1], View.GONE, desc.getVisibility());
            view(activity, button).performClick();
            assertEquals(s[1], View.VISIBLE, desc.getVisibility());
            assertTrue(((TextView) desc).getText().length() > 0);
            // The button's icon swaps between minus while open and add while closed, so both
            // states are checked.
            assertEquals(R.drawable.minus_icon, background(activity, button));
            view(activity, button).performClick();
            assertEquals(s[1], View.GONE, desc.getVisibility());
            assertEquals(R.drawable.add_icon, background(activity, button));
        }
    }

    @Test
    public void arrowsStepOneWeekAndStopAt1And40() {
        MainActivity activity = startWeekByWeek(2);
        // From week 2, one step left reaches 1 and a second stays at 1; then 39 steps right reach
        // 40, and one more stays at 40.
        assertEquals(1, step(activity, "leftIncreaseImageButton", 1));
        assertEquals(R.drawable.white_outline, background(activity, "week1RelativeLayout"));
        // Checked for null directly, since background() would turn a missing background into 0.
        assertNull(view(activity, "week2RelativeLayout").getBackground());
        assertEquals(1, step(activity, "leftIncreaseImageButton", 1));
        assertEquals(40, step(activity, "rightIncreaseImageButton", 39));
        assertEquals(40, step(activity, "rightIncreaseImageButton", 1));
        assertEquals(R.drawable.white_outline, background(activity, "week40RelativeLayout"));
        assertNull(view(activity, "week39RelativeLayout").getBackground());
    }

    @Test
    public void horoscopeMonthWrapsForwardAndBack() {
        MainActivity activity = startWeekByWeek(1);
        // Week 1 plus 39 steps is week 40, whose horoscope is expected to be nine months after the
        // current one.
        step(activity, "rightIncreaseImageButton", 39);
        assertEquals(horoscopeMonthsAhead(activity, 9), text(activity, "horoscopeDescTextView"));

        activity = startWeekByWeek(40);
        step(activity, "leftIncreaseImageButton", 39);
        // Nine months back: from January to September this passes the start of the year.
        assertEquals(horoscopeMonthsAhead(activity, -9), text(activity, "horoscopeDescTextView"));
        // Only checks that the horoscope image has some background set.
        assertTrue(background(activity, "myHoroscopeImageView") != 0);
        assertEquals("Week 1", text(activity, "weekTextView"));
    }

    @Test
    public void weekComesFromTheSavedDate() {
        // Day 13 gives week 13 / 7 + 1 = 2, matching getWeekByDays below.
        MainActivity activity = startMain(13);
        assertEquals("2", activity.week_Name);
        // 69 days lie between the two dates, a span that takes in all 29 days of February 2024.
        assertEquals(69, activity.getPastDays(2024, 3, 10, 2024, 1, 1));
        // Day 6 is still week 1 and day 7 starts week 2; day 69 gives 10, consistent with days / 7
        // + 1.
        assertEquals(1, activity.getWeekByDays(6));
        assertEquals(2, activity.getWeekByDays(7));
        assertEquals(10, activity.getWeekByDays(69));
    }
}
