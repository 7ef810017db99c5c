/*
 * Menu screen with three buttons that also keeps a rewarded ad loaded. The buttons open the first
 * free tips list, the second tips screen and the old free results screen. loadad requests an ad
 * and stores it in mRewardedAd when it arrives. showad displays the stored ad; once the user earns
 * the reward, it loads the next ad and opens the second tips screen. mRewardedAd is null until a
 * load succeeds, and it returns to null after a failed load or once the ad is on screen.
 */
package com.ixtatec.ixtatec;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class FreeTips extends AppCompatActivity {
    Button first,second,old;
    /**
     * Holds the loaded ad between loadad and showad; null means nothing is ready to show.
     */
    private RewardedAd mRewardedAd;

    String TAG ="reklam";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set; the load completes asynchronously and only writes
        // mRewardedAd, so it does not need the views.
        loadad();
        setContentView(R.layout.activity_free_tips);

        first = findViewById(R.id.fix);
        second = findViewById(R.id.elit);
        old = findViewById(R.id.old);

        // Each button starts its target activity on top of this one. The second button opens
        // second_free_tips directly, without going through the ad.
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        Free_Tips_one.class);
                startActivity(intent);
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        second_free_tips.class);
                startActivity(intent);
            }
        });

        old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Free_Old.class);
                startActivity(intent);
            }
        });

    }

    private void loadad() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The callbacks below run later, when the load finishes; until then mRewardedAd keeps its
        // previous value.
        RewardedAd.load(FreeTips.this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.d(TAG, loadAdError.getMessage());

                        // Clearing the field sends showad down its not-ready branch instead of
                        // showing an older ad.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // From here showad can display this ad; the field is replaced on the next
                        // successful load.
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "onAdFailedToLoad");
                    }
                });
    }
    private void showad() {
        // With no loaded ad, only a log line is written, and the user is not taken to the second
        // tips screen.
        if (mRewardedAd != null) {
            mRewardedAd.show(FreeTips.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d("TAG", "The user earned the reward.");
                    // Amount and type come from the ad's reward configuration and are only logged
                    // here.
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    Log.d(TAG,rewardType);

                    Log.d(TAG, String.valueOf(rewardAmount));
                    //load another reward
                    loadad();
                    //go to second_tips
                    Intent intent = new Intent(getApplicationContext(), second_free_tips.class);
                    startActivity(intent);

                }
            });
            // Registered on the same ad object that show was just called on, to react to it being
            // displayed and closed.
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                // Clearing the field once the ad is on screen keeps a later showad call from
                // displaying the same ad again.
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    mRewardedAd = null;

                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.


                }

                // Closing the ad starts another load so a fresh one can be ready next time; the
                // reward callback above also calls loadad.
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    loadad();
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }
}
