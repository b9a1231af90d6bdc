package com.veltetia.pregicare;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Starts the app's main screen the way LoginActivity leaves it, and drives it like a user. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the first day of the last period, daysAgo days before today, as LoginActivity does. */
    public static void savePeriodStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        SharedPreference sp = new SharedPreference();
        sp.setYear(context(), c.get(Calendar.YEAR));
        sp.setMonth(context(), c.get(Calendar.MONTH) + 1);
        sp.setDay(context(), c.get(Calendar.DAY_OF_MONTH));
        sp.setLoggedIn(context(), true);
    }

    /** Starts MainActivity with the period begun daysAgo days ago (week daysAgo / 7 + 1). */
    public static MainActivity startMain(int daysAgo) {
        savePeriodStart(daysAgo);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // The weekly rows are read by an AsyncTask; the first frame waits for it as a device does.
        waitFor(() -> activity.weekByWeekInfos != null);
        controller.start().resume().visible();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work done on background threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger down and up on the view: the screens act on ACTION_UP of their touch listeners. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    /** The fragment that MainActivity shows in its content area. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(MainActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }
}
