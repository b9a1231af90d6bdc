// Stand-in for the Google Mobile Ads reward (none is ever earned here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
