// Stand-in for the SafeDK ad monitor's bridge: hands the call on to the ad.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class SpecialsBridge {
    public static void rewardedAdShow(RewardedAd rewardedAd, Activity activity, RewardedAdCallback callback) {
        rewardedAd.show(activity, callback);
    }
}
