/*
 * Follows the app's start-up chain under Robolectric: LoginActivity is set up first, and while the
 * latest activity has started another, that one is built from the started intent and set up in
 * turn. The last activity's window is drawn to a PNG and its visible texts are printed, so the
 * result is checked by eye rather than by assertions.
 */
package com.veltetia.pregicare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltetia.pregicare.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the launcher activity, then each activity it starts. Saves what
 * shows to target/start.png and prints its texts. Run: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next;
        // Only the latest activity's started intents are read; the loop ends at the first activity
        // that starts none.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            // The class comes from the intent's explicit component, and asSubclass rejects any
            // class that is not an Activity.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // The pause and looper idle give background loads time to finish and post their
            // results before the next activity is checked.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels at the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getSimpleName() + " (target/start.png):");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Skips INVISIBLE and GONE views along with their whole subtree, so only text on screen is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped; the rest print in depth-first order, indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
