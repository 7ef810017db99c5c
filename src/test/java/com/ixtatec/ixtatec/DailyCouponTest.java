/*
 * Taps Daily_Coupon's four product buttons against the BillingClient in use and checks three
 * things: which screen starts, which toast shows and which preference flag is stored. Before each
 * test the next purchase flow is set unpaid, and the activity is built and set up. tap() clicks
 * and then idles the main looper, so purchase answers posted to it arrive before the assertions
 * run.
 */
package com.ixtatec.ixtatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DailyCouponTest {
    /**
     * Toast text the test expects after an unpaid purchase flow.
     */
    private static final String CANCELLED = "User has been cancelled";

    private Activity coupon;
    private SharedPreferences preferences;

    @Before
    public void open() {
        // nextFlowPaid is static and outlives each activity, so a paid flag left by an earlier
        // test is cleared here.
        BillingClient.setNextFlowPaid(false);
        coupon = Robolectric.buildActivity(Daily_Coupon.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(coupon.getApplicationContext());
    }

    @Test
    public void unpaidTapEndsInCancelToast() {
        tap(R.id.fix);
        assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(coupon).getNextStartedActivity());
        assertFalse(preferences.getBoolean("satin", false));
    }

    /** A paid tap opens the product and stores its flag; with the flag, a tap opens it unpaid. */
    @Test
    public void purchaseOpensProductUntilTimerRunsOut() {
        // Each row holds the button id, the screen that button must open and the preference flag
        // it must store.
        Object[][] products = {
                {R.id.fix, case_folding.class, "satin"}, {R.id.elit, five_odds.class, "satinfo"},
                {R.id.vip, ten_odds.class, "satinto"}, {R.id.correct_score, twenty_odds.class, "satintwo"},
        };
        for (Object[] product : products) {
            String flag = (String) product[2];
            // Only one flow is paid, because launchBillingFlow resets the flag after reading it.
            // That is why it is set again for each product.
            BillingClient.setNextFlowPaid(true);
            tap((Integer) product[0]);
            assertStarted((Class<?>) product[1]);
            assertTrue(flag, preferences.getBoolean(flag, false));

            // The toast record is cleared so that the null check below shows the second tap, made
            // with the flag stored, toasts nothing.
            ShadowToast.reset();
            tap((Integer) product[0]);
            assertStarted((Class<?>) product[1]);
            assertNull(flag, ShadowToast.getTextOfLatestToast());
        }
        // Moves the looper clock 25 hours ahead so that timers the screen posted run. Each flag
        // must then read false even with true as the default, which means each was written false
        // rather than removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(25));
        for (Object[] product : products) {
            assertFalse((String) product[2], preferences.getBoolean((String) product[2], true));
        }
    }

    private void tap(int buttonId) {
        coupon.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStarted(Class<?> screen) {
        Intent started = shadowOf(coupon).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
