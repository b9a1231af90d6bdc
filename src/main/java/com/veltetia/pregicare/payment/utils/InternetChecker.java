/*
 * Static connectivity check through ConnectivityManager's active network.
 */
package com.veltetia.pregicare.payment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is connected to a network now.
 */
public class InternetChecker {

    public static boolean checkNow(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives false, and a network that is still connecting counts as not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
