/*
 * Sells four one-day in-app products through Google Play Billing and opens each product's page
 * once it is paid for. Each button calls startTimer and then buyProduct with a SKU. buyProduct
 * opens the page directly if a flag in the default SharedPreferences marks that SKU as bought;
 * otherwise it launches the purchase flow. onPurchasesUpdated sets the flag, opens the page and
 * calls handleItemAlreadyPuchase. That method sets a countdown that ends at about midnight and
 * consumes the purchases. When the countdown finishes it clears all four flags. onStop saves the
 * countdown to a separate "prefs" file, and onStart restores it from there.
 */
package com.ixtatec.ixtatec;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Daily_Coupon extends AppCompatActivity implements PurchasesUpdatedListener {
    Button case_folding;
    Button five_odss;
    Button ten_odss;
    Button twent_odss;
    Button btn;
    boolean fuckd = false;
    boolean fuckfo = false;
    boolean fuckto = false;
    boolean fucktwo = false;
    boolean checked = false;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference myRef = database.getReference().child("message");
    /**
     * Default preferences file holding the bought flags "satin", "satinfo", "satinto" and
     * "satintwo", one per SKU.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining countdown time; updated on every tick and saved in onStop.
     */
    private long mTimeLeftInMillis;
    private long mStartTimeInMillis;
    /**
     * Wall-clock time at which the countdown ends; onStart uses it to work out how much time
     * passed while the activity was stopped.
     */
    private long mEndTime;
    private boolean mTimerRunning;
    BillingFlowParams flowParams;

    private BillingClient mBillingClient;
    /**
     * Shared callback for every consumeAsync call; created in setupBillingClient.
     */
    ConsumeResponseListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily__coupon);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        init();
        // Must run before any purchase is handled, because handleItemAlreadyPuchase passes this
        // listener to consumeAsync.
        setupBillingClient();
        // This activity is the PurchasesUpdatedListener, so results of launchBillingFlow arrive in
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    Toast.makeText(Daily_Coupon.this,R.string.purchaseready,Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(Daily_Coupon.this,R.string.baglanti,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(Daily_Coupon.this,R.string.sitemgec,Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void init() {
        case_folding = findViewById(R.id.fix);
        five_odss = findViewById(R.id.elit);
        ten_odss = findViewById(R.id.vip);
        twent_odss = findViewById(R.id.correct_score);
        // Every product button restarts the countdown from mTimeLeftInMillis before asking for the
        // SKU details.
        case_folding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer();
                buyProduct("case_folding");
            }
        });
        five_odss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer();
                buyProduct("five_odss");
            }
        });
        ten_odss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer();
                buyProduct("ten_odss");
            }
        });
        twent_odss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer();
                buyProduct("twent_odss");
            }
        });
    }
    private void billingCanceled(){
        Toast.makeText(Daily_Coupon.this,"User has been cancelled", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks Play for the details of one INAPP SKU. In the callback, it either opens the product
     * page or starts the billing flow with those details.
     */
    private void buyProduct(String itemId){
        List<String> skuList = new ArrayList<>();
        skuList.add(itemId);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                int responseCode = billingResult.getResponseCode();
                // On an OK code the list is read straight away; any other code only shows the code
                // in a toast.
                if (responseCode == BillingClient.BillingResponseCode.OK){
                    Log.d("list", String.valueOf(list.size()));
                    for(SkuDetails skuDetails : list){
                        String sku = skuDetails.getSku();
                        skuDetails.getPrice();
                        Log.d("skulog", sku);
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                        mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                        // Already bought items open their page directly instead of starting a new purchase
                        if(preferences.getBoolean("satin",false)&&sku.equals("case_folding")){
                            Intent i = new Intent(getApplicationContext(),case_folding.class);
                            startActivity(i);
                        }else if(preferences.getBoolean("satinfo",false)&&sku.equals("five_odss")){
                            Intent i = new Intent(getApplicationContext(),five_odds.class);
                            startActivity(i);
                        }else if(preferences.getBoolean("satinto",false)&&sku.equals("ten_odss")){
                            Intent i = new Intent(getApplicationContext(),ten_odds.class);
                            startActivity(i);
                        }else if(preferences.getBoolean("satintwo",false)&&sku.equals("twent_odss")){
                            Intent i = new Intent(getApplicationContext(),twenty_odds.class);
                            startActivity(i);
                        }else{
                            mBillingClient.launchBillingFlow(Daily_Coupon.this,flowParams);
                        }
                    }
                }
                else{
                    Toast.makeText(Daily_Coupon.this,"Error code"+responseCode, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Sets the countdown to the time left until midnight, starts it, and then consumes every
     * purchase in the list that has one of the four known SKUs. Consuming lets the same product be
     * bought again on a later day.
     */
    private void handleItemAlreadyPuchase(List<Purchase> purchases){
            // Access lasts until midnight
            Calendar c = Calendar.getInstance();
            // Hours until midnight, counted from the start of the current hour; seconds are
            // ignored. At 18:30 this is 24 - 18 = 6 hours.
            long second_now = 24 - c.get(Calendar.HOUR_OF_DAY);
            long minutes_now = c.get(Calendar.MINUTE);
            // At 18:30 this gives 6*3,600,000 - 30*60,000 = 19,800,000 ms, which is 5.5 hours. At
            // 00:00 it gives a full 24 hours.
            setTime(second_now*60*60*1000-minutes_now*60*1000);
            startTimer();
        // The checks are separate if statements, but each purchase matches at most one SKU, so it
        // is consumed at most once here.
        for(Purchase item: purchases){
            if(item.getSku().equals("case_folding")){
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build();
                mBillingClient.consumeAsync(consumeParams, listener);
            }if(item.getSku().equals("five_odss")){
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build();
                mBillingClient.consumeAsync(consumeParams, listener);
            }if(item.getSku().equals("ten_odss")){
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build();
                mBillingClient.consumeAsync(consumeParams, listener);
            }if(item.getSku().equals("twent_odss")){
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build();
                mBillingClient.consumeAsync(consumeParams, listener);
            }
        }
    }

    /**
     * Only an OK result grants access. ITEM_ALREADY_OWNED and USER_CANCELED show a toast, and any
     * other code is ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if(responseCode==BillingClient.BillingResponseCode.OK){
            for(Purchase purchase: list){
                if(purchase.getSku().equals("case_folding")){
                    // apply writes the flag asynchronously; buyProduct reads it later to skip the
                    // purchase flow for this SKU.
                    editor.putBoolean("satin",true);
                    editor.apply();
                    Intent i = new Intent(getApplicationContext(),case_folding.class);
                    startActivity(i);
                    // The whole list is passed, so all known SKUs in it are consumed, not just the
                    // one matched in this iteration.
                    handleItemAlreadyPuchase(list);
                }else if(purchase.getSku().equals("five_odss")){
                    editor.putBoolean("satinfo",true);
                    editor.apply();
                    Intent i = new Intent(this,five_odds.class);
                    startActivity(i);
                    handleItemAlreadyPuchase(list);
                }else if(purchase.getSku().equals("ten_odss")){
                    editor.putBoolean("satinto",true);
                    editor.apply();
                    Intent i = new Intent(this,ten_odds.class);
                    startActivity(i);
                    handleItemAlreadyPuchase(list);
                }else if(purchase.getSku().equals("twent_odss")){
                    editor.putBoolean("satintwo",true);
                    editor.apply();
                    Intent i = new Intent(this,twenty_odds.class);
                    startActivity(i);
                    handleItemAlreadyPuchase(list);
                }else{
                    // Reached for a SKU outside the four products; no flag is set and no page
                    // opens.
                    Toast.makeText(this,"Satılan Böyle bir Ürün yok",Toast.LENGTH_SHORT).show();
                }
            }
        }else if(responseCode==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            Toast.makeText(this,"Zaten iteme sahipsin",Toast.LENGTH_SHORT).show();
        }else if(responseCode==BillingClient.BillingResponseCode.USER_CANCELED){
            billingCanceled();
        }

    }
    private void setupBillingClient() {
        listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
               if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK){
                   Toast.makeText(Daily_Coupon.this,"Consume Ok!",Toast.LENGTH_SHORT).show();
                   Log.d("bune",s);
               }
            }
        };

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer uses its own "prefs" file, kept apart from the default file that holds the
        // bought flags.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("startTimeInMillis", mStartTimeInMillis);
        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);
        editor.apply();
        if (mCountDownTimer != null) {
            // The running timer is stopped here; onStart works out the remaining time again from
            // the saved end time.
            mCountDownTimer.cancel();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Without a saved value, the start length defaults to 600,000 ms.
        mStartTimeInMillis = prefs.getLong("startTimeInMillis", 600000); // 10 min
        mTimeLeftInMillis = prefs.getLong("millisLeft", mStartTimeInMillis);
        mTimerRunning = prefs.getBoolean("timerRunning", false);
        updateCountDownText();
        if (mTimerRunning) {
            mEndTime = prefs.getLong("endTime", 0);
            // Time that passed while stopped is subtracted. If the saved end is 5,000 ms ago, the
            // result is -5,000, which is clamped to 0 below.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();
            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0;
                // An expired countdown is marked stopped without calling onFinish, so the bought
                // flags are left as they were.
                mTimerRunning = false;
                updateCountDownText();
            } else {
                startTimer();
            }
        }
    }
    private void pauseTimer() {
        mCountDownTimer.cancel();
        mTimerRunning = false;
    }
    private void resetTimer() {
        mTimeLeftInMillis = mStartTimeInMillis;
        updateCountDownText();
    }
    /**
     * Formats the remaining time for the log only. For example, 3,725,000 ms is 3,725 s, which
     * gives 1 hour, 2 minutes and 5 seconds, logged as "1:02:05". Under an hour, 125,000 ms is
     * logged as "02:05".
     */
    private void updateCountDownText() {
        long milis = mTimeLeftInMillis;

        int hours = (int) ((milis / 1000) / 3600);
        int minutes = (int) (((milis / 1000) % 3600) / 60);
        int seconds = (int) (milis / 1000) % 60;
        String timeLeftFormatted;
        if (hours > 0) {
            timeLeftFormatted = String.format(Locale.getDefault(),
                    "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            timeLeftFormatted = String.format(Locale.getDefault(),
                    "%02d:%02d", minutes, seconds);
        }
        Log.d("kalan süre:",timeLeftFormatted);
    }
    /**
     * Counts down from mTimeLeftInMillis in 1-second ticks. The end time is recorded first so that
     * onStop can save it.
     */
    private void startTimer() {
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();

            }
            @Override
            public void onFinish() {
                // Clears all four bought flags at once, whichever product started the countdown.
                mTimerRunning = false;
                editor.putBoolean("satin", false);
                editor.putBoolean("satinfo", false);
                editor.putBoolean("satintwo", false);
                editor.putBoolean("satinto", false);
                editor.apply();
            }
        }.start();
        mTimerRunning = true;
    }
    /**
     * Sets a new full length and resets the remaining time to it, so the next startTimer counts
     * from this value.
     */
    private void setTime(long milliseconds) {
        mStartTimeInMillis = milliseconds;
        resetTimer();
    }
}
