/*
 * Robolectric tests of the main screen. Each test starts MainActivity through AppTestSupport with
 * a day count, then drives taps, drawer menu items, swipes and back presses. It then checks the
 * shown fragment, view visibility and texts. Expected week data is read straight from the
 * activity's SQLite file, so assertions follow the bundled rows rather than fixed strings. Other
 * tests inspect Robolectric shadows of the alarm, notification, toast, log and dialog services,
 * and the last one writes through SharedPreference and then reads the raw preference map.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.startMain;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.BabyChecklistFragment;
import com.veltetia.pregicare.fragments.DailyDigestFragment;
import com.veltetia.pregicare.fragments.GrowthBMIFragment;
import com.veltetia.pregicare.fragments.PartnersBagFragment;
import com.veltetia.pregicare.fragments.ToolkitFragment;
import com.veltetia.pregicare.fragments.WBWFragment;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.notification.AlarmNotificationReceiver;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Returns a view's text as a String; the id must point at a TextView or the cast throws.
     */
    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    private static boolean visible(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A quick finger move to the left, fed to the view's touch listener. */
    private static void flingLeft(View view) {
        // Events land at 0, 10, 20 and 30 ms with x falling 400, 300, 200, 100 at a fixed y of
        // 300, which is a 300 px leftward move in 30 ms; the listener is called directly, so no
        // parent dispatch or intercept logic runs.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 10 * i, actions[i], 400 - 100 * i, 300, 0));
        }
        // Drains the main looper so anything the listener posted is done before the caller checks
        // visibility.
        idle();
    }

    @Test
    public void headerShowsBabyAgeAndTodayAndToolkitFirst() {
        // The header row compared below is week "3": 14 days is two full weeks, so the count lands
        // in the third week, the same rule that turns 70 days into week 11 in StartTest.
        MainActivity a = startMain(14);
        // Opened read-only from the activity's own database file, so the expected value comes from
        // the same rows the screen loaded.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("pregicare_database.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT my_baby_age FROM weekly WHERE week_name = ?", new String[]{"3"});
        assertTrue(c.moveToFirst());
        assertEquals(c.getString(0), text(a, R.id.babyAgeTextView));
        c.close();
        db.close();
        // Expected text is the current day number and full month name in the JVM default locale.
        assertEquals(new SimpleDateFormat("dd MMMM").format(new Date()), text(a, R.id.todayDateTextView));
        assertTrue(shown(a) instanceof ToolkitFragment);
        assertEquals("Home", text(a, R.id.pageTitleTextView));
        // The Toolkit is the first tab, so both the top and the bottom rows of state 1 must be
        // visible.
        assertTrue(visible(a, R.id.State1RelativeTopTab1dLayout) && visible(a, R.id.State1RelativeDownTab1Layout));
    }

    @Test
    public void weekInfoLoadedAfterResumeStillFillsHeaderAndToolkit() {
        // AsyncTask work is queued on this executor and held until runAll, so setup reaches resume
        // before any week data arrives.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        AppTestSupport.savePeriodStart(14);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header is still empty because the load has not run yet.
        assertEquals("", text(a, R.id.babyAgeTextView));
        // Runs the held load; the idle call then delivers its main-thread result into the already
        // resumed screen, which must still fill both the age and the fruit name.
        loads.runAll();
        idle();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("pregicare_database.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT my_baby_age, week_fruit_name FROM weekly WHERE week_name = ?", new String[]{"3"});
        assertTrue(c.moveToFirst());
        assertEquals(c.getString(0), text(a, R.id.babyAgeTextView));
        assertEquals(c.getString(1), text(a, R.id.babyFruitName));
        c.close();
        db.close();
    }

    @Test
    public void tabsSwitchContentAndStateRows() {
        MainActivity a = startMain(30);
        // Switches to the hospital bags category, whose first tab is labelled Mom's bag.
        a.changeTabDesignAndLoadDefault("category2HospitalBags");
        idle();
        assertEquals("Mom's bag", text(a, R.id.State1tab1TitleButtonRow));
        // Tab 2 moves the rows to state 2 and hides the state 1 top row.
        a.findViewById(R.id.State1tab2ImageButton).performClick();
        idle();
        assertTrue(shown(a) instanceof BabyChecklistFragment);
        assertTrue(visible(a, R.id.State2RelativeTopTab1Layout) && !visible(a, R.id.State1RelativeTopTab1dLayout));
        a.findViewById(R.id.State2tab3ImageButton).performClick();
        idle();
        assertTrue(shown(a) instanceof PartnersBagFragment);
        // State 3 shows its bottom row and the right-hand spacer.
        assertTrue(visible(a, R.id.State3RelativeDownTab1Layout) && visible(a, R.id.nullSpaceRow1Right));
    }

    @Test
    public void drawerOpensOnHomeLoadsItemsAndCloses() {
        MainActivity a = startMain(30);
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Paired by index: each menu item must load the fragment class at the same index in
        // screens.
        int[] items = {R.id.nav_week_by_week, R.id.nav_daily_digest, R.id.nav_toolkit, R.id.nav_growth_traction};
        Class<?>[] screens = {WBWFragment.class, DailyDigestFragment.class, ToolkitFragment.class, GrowthBMIFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Each pass opens the drawer from the page icon, picks one menu item and expects the
            // drawer hidden once the fragment has loaded.
            tap(a.findViewById(R.id.pageIcon_ImageButton));
            assertTrue(visible(a, R.id.drawer_layout));
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertTrue(screens[i].isInstance(shown(a)));
            assertFalse(visible(a, R.id.drawer_layout));
        }
        // away from Home the page icon goes back to the Toolkit instead
        tap(a.findViewById(R.id.pageIcon_ImageButton));
        assertTrue(shown(a) instanceof ToolkitFragment);
        assertFalse(visible(a, R.id.drawer_layout));

        View drawer = a.findViewById(R.id.drawer_layout);
        // The fling is tried both on the drawer itself and on the fragment area behind it; each
        // pass reopens the drawer first so each swipe has something to close.
        for (View swiped : new View[]{drawer, a.findViewById(R.id.fragmentLayout)}) {
            tap(a.findViewById(R.id.pageIcon_ImageButton));
            flingLeft(swiped);
            // Closing leaves the drawer INVISIBLE, not GONE, so the exact value is compared.
            assertEquals(View.INVISIBLE, drawer.getVisibility());
        }
        tap(a.findViewById(R.id.pageIcon_ImageButton));
        // The first back press only closes the open drawer; the activity keeps running until the
        // second press.
        a.onBackPressed();
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void socialButtonsOpenPagesAndTwitterToasts() {
        MainActivity a = startMain(30);
        tap(a.findViewById(R.id.pageIcon_ImageButton));
        // The first two buttons each start an ACTION_VIEW intent whose data is the service's web
        // page; the third starts nothing and only shows a toast.
        tap(a.findViewById(R.id.facebook_button));
        Intent fb = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fb.getAction());
        assertTrue(fb.getDataString().startsWith("https://www.facebook.com/"));
        tap(a.findViewById(R.id.instagram_button));
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("https://www.instagram.com/"));
        tap(a.findViewById(R.id.twitter_button));
        assertEquals("twitter", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyReminderAtTenPostsNotificationOpeningTheApp() {
        MainActivity a = startMain(30);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        // The reminder is scheduled during startup, so the earliest queued alarm is expected to be
        // it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger must lie in the future, so when 10:00 has already passed today the alarm has
        // to fall on a later day.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertEquals(AlarmNotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing sends the saved broadcast to AlarmNotificationReceiver; idle lets it post the
        // notification before it is read.
        alarms.fireAlarm(alarm);
        idle();
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; its tap intent must open MainActivity.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noAdKeepsBannerGoneAndAnalyticsLogs() {
        MainActivity a = startMain(30);
        // Startup writes at least one log entry under the banner tag, keeps the ad view GONE and
        // leaves no bottom margin on the content for it.
        assertTrue(ShadowLog.getLogsForTag("banner").size() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        assertEquals(0, ((RelativeLayout.LayoutParams) a.findViewById(R.id.fragmentLayout).getLayoutParams()).bottomMargin);
        // Startup is also expected to log a Purchase analytics event recording a cancelled
        // purchase.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("Purchase") && l.msg.contains("Purchase=purchase canceled by user")));
    }

    @Test
    public void loadingDialogShowsWhileWeeksLoadThenCloses() {
        AppTestSupport.savePeriodStart(30);
        // Only create() runs, so the loading dialog shown there is still up when inspected.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
        ProgressDialog d = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(x -> x instanceof ProgressDialog).findFirst().get();
        assertTrue(d.isShowing());
        CharSequence message = shadowOf(d).getMessage();
        assertEquals("Loading the Week by week info", message.toString());
        // The message must carry exactly one Calligraphy typeface span over its text.
        assertEquals(1, ((Spanned) message).getSpans(0, message.length(), CalligraphyTypefaceSpan.class).length);
        // Polls until the load dismisses the dialog; by then the week list must hold entries.
        AppTestSupport.waitFor(() -> !d.isShowing());
        assertTrue(a.weekByWeekInfos.size() > 0);
    }

    @Test
    public void preferencesAreObscuredAndGiveBackWhatWasPut() {
        Context ctx = AppTestSupport.context();
        SharedPreference sp = new SharedPreference();
        // assertSame demands the identical string instance for an unset height, not just an equal
        // one.
        assertSame("", sp.getBMIHeight(ctx));
        sp.setBMIWeight(ctx, "62.5");
        sp.setBMI(ctx, 23.4f);
        assertEquals("62.5", sp.getBMIWeight(ctx));
        assertEquals(23.4f, sp.getBMI(ctx), 0f);
        // The raw map is read without going through SharedPreference; neither plain value may
        // appear in it, while the getters must still give back exactly what was put.
        String raw = ctx.getSharedPreferences(SharedPreference.SHARED_PREFERENCE, Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw.contains("62.5") || raw.contains("23.4"));
    }
}
