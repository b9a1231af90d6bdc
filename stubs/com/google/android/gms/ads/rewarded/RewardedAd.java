// Stand-in for the Google Mobile Ads rewarded video: never loaded, so showing it reports a failure (no ad network here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdError;

public class RewardedAd {
    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdFailedToShow(new AdError("The rewarded ad is not loaded"));
    }
}
