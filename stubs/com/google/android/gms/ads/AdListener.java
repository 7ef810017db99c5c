/*
 * Stand-in for Mobile Ads, which is not served here: what an interstitial ad tells of its load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
