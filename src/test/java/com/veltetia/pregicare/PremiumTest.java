/*
 * Robolectric tests of the premium offer dialog and billing. Each start of MainActivity may show
 * the dialog tagged premiumDFragment, governed by the showPayment counter in default preferences
 * and the isPIV flag in SharedPreference. Button taps are checked by the dialog going away and by
 * log lines under the FirebaseAnalytics or Billing_Tag tags. A purchase update is also fed to
 * onPurchasesUpdated directly to check that it sets the flag.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.context;
import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private MainActivity activity;

    private DialogFragment offer() {
        // Gives null once the dialog is dismissed or when it was never shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("premiumDFragment");
    }

    private void tapOffer(int id) {
        tap(offer().getView().findViewById(id));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /**
     * Substring match against every log entry recorded under the tag.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    private static boolean paid() {
        return new SharedPreference().isPIV(context());
    }

    @Test
    public void offerShowsAtStartWhileUnpaidAtMostTenTimes() {
        activity = AppTestSupport.startMain(0);
        assertNotNull(offer());
        // The first start both shows the offer and counts it, so 0 becomes 1.
        assertEquals(1, prefs().getInt("showPayment", 0));

        // With the counter at 9, the next start shows the offer and raises it to 10; the start
        // after that shows nothing and leaves it at 10.
        prefs().edit().putInt("showPayment", 9).commit();
        activity = AppTestSupport.startMain(0);
        assertNotNull(offer());
        activity = AppTestSupport.startMain(0);
        assertNull(offer());
        assertEquals(10, prefs().getInt("showPayment", 0));

        prefs().edit().putInt("showPayment", 0).commit();
        // With the counter reset, the isPIV flag alone keeps the offer away.
        new SharedPreference().setPIV(context(), true);
        activity = AppTestSupport.startMain(0);
        assertNull(offer());
    }

    @Test
    public void closeAndAdsFreeLogTheirEventAndClose() {
        activity = AppTestSupport.startMain(0);
        tapOffer(R.id.closePremiumOffer);
        assertNull(offer());
        assertTrue(logged("FirebaseAnalytics", "Payment Screen=Closed the Screen"));

        activity = AppTestSupport.startMain(0);
        tapOffer(R.id.ads_free_button);
        assertNull(offer());
        assertTrue(logged("FirebaseAnalytics", "Payment Screen=Ads Clicked"));
    }

    @Test
    public void premiumNeedsANetworkThenStartsThePurchaseThatTheUserCancels() {
        activity = AppTestSupport.startMain(0);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network the premium tap only shows a toast: the dialog stays and no
        // billing attempt is logged.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapOffer(R.id.premium_button);
        assertEquals("Please connect to internet first  ", ShadowToast.getTextOfLatestToast());
        assertNotNull(offer());
        assertFalse(logged("Billing_Tag", "User canceled "));

        // With the network back, the tap closes the dialog and loads the lifetime product details;
        // the purchase then ends on the user-cancelled path, so the flag stays unset.
        shadowOf(cm).setActiveNetworkInfo(connected);
        tapOffer(R.id.premium_button);
        assertNull(offer());
        assertEquals("lifetime_pregicare", activity.pregicarePaymentSKUDetails.getSku());
        assertTrue(logged("Billing_Tag", "User canceled "));
        assertTrue(logged("FirebaseAnalytics", "Purchase=purchase canceled by user"));
        assertFalse(paid());
    }

    @Test
    public void completedPurchaseIsAcknowledgedAndMarksTheAppPaid() {
        activity = AppTestSupport.startMain(0);
        assertFalse(paid());
        Purchase purchase = new Purchase("lifetime_pregicare", Purchase.PurchaseState.PURCHASED, "token", false);
        // An OK result with one purchased item skips the billing flow; the app must acknowledge
        // it, show the Pro toast and set the isPIV flag.
        activity.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
        idle();
        assertEquals("You can now use all features of Pro version", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("Billing_Tag", "Purchase Acknowdedged"));
        assertTrue(paid());
    }
}
