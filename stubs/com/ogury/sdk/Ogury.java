// Stand-in for the Ogury SDK: starting only logs (no ad service here).
package com.ogury.sdk;

import android.util.Log;

public class Ogury {
    public static void start(OguryConfiguration configuration) {
        Log.d("Ogury", "started with " + configuration.assetKey);
    }
}
