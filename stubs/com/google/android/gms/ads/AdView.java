/*
 * Stand-in for Mobile Ads, which is not served here: a banner; no ad service shows one here.
 */
package com.google.android.gms.ads;

public class AdView {
}
