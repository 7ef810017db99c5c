/*
 * Stand-in for Mobile Ads, which is not served here: why an ad did not load. The stand-in's loads
 * always succeed.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
