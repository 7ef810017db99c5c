/*
 * Stand-in for Play Billing, which is not served here: what consumeAsync answers.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
