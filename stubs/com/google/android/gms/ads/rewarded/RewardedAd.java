/*
 * Stand-in for Mobile Ads, which is not served here: a rewarded ad. A load always succeeds,
 * answering on the main thread once the caller has returned; show() only logs, so no reward is
 * earned.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("RewardedAd", "a rewarded ad of " + adUnitId + " would show here");
    }

    /** Nothing is shown, so the callback is never called. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
