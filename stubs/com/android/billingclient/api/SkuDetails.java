/*
 * Stand-in for Play Billing, which is not served here: a product on sale. The stand-in store has no
 * prices, so the price is empty.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "";
    }
}
