/*
 * Shows the match tips and announcement that carry location code 1, plus an interstitial ad.
 * onCreate binds an empty list to the RecyclerView and then subscribes to the Firebase "Matchs"
 * and "Announcement" nodes. Each change under those nodes reruns the matching callback, which
 * rebuilds the list or sets the header text. The two listeners are kept in fields so onDestroy can
 * detach exactly the objects that readValue registered.
 */
package com.ixtatec.ixtatec;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class second_free_tips extends AppCompatActivity {

    /**
     * Holds only the matches whose location is 1 from the latest snapshot. It is cleared and
     * refilled on every update and is the list handed to each new adapter.
     */
    private ArrayList<Matchs> matcs;
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    private InterstitialAd mInterstitialAd;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference databaseReferenceMatch = database.getReference()
            .child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference()
            .child("Announcement");
    /**
     * Holds the value returned by addValueEventListener, which is the same listener object.
     * onDestroy needs it to unsubscribe, so callbacks stop writing into views after the activity
     * is gone.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;


    TextView text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_free_tips);
        recyclerView = findViewById(R.id.recyclefreee);
        text = findViewById(R.id.textView);
        viewSettings();
        // viewSettings runs first, so the screen shows an empty list until the first snapshot
        // arrives.
        readValue();
        showadd();
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed before the superclass tears the activity down.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void showadd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The ad is shown from onAdLoaded, so it appears only after loading succeeds. If loading
        // fails, nothing is shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });

    }


    private void fillTheArray() {

    }

    /**
     * Gives the RecyclerView an adapter over an empty list, so it has something to draw before any
     * data comes in.
     */
    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreee);
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void readValue() {
        // Firebase calls onDataChange once with the current contents of "Matchs" and again after
        // every change under it.
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each callback a full rebuild, so matches deleted from the
                // database also leave the screen.
                matcs.clear();
                for (DataSnapshot parentSnapshot : dataSnapshot.getChildren()) {
                    Matchs matchs = parentSnapshot.getValue(Matchs.class);
                    // Location picks the screen. For example, a match stored with location 4 is
                    // skipped here and shown by ten_odds instead.
                    if(matchs.getLocation() == 1) {
                        matcs.add(matchs);

                    }
                    // Result codes 0/1/2 are replaced by their status icons
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);

                }

                // A fresh adapter and layout manager are attached over the refilled list on every
                // update.
                recyclerView.setHasFixedSize(true);
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(second_free_tips.this));

            }

            // Errors, such as a denied read, are ignored, and the list keeps whatever it showed
            // last.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                for (DataSnapshot parentSnapshot : dataSnapshot.getChildren()) {
                    Announcement announcement = parentSnapshot.getValue(Announcement.class);
                    // Each child with location 1 overwrites the text, so the last matching
                    // announcement in snapshot order is the one shown. If none match, the text
                    // keeps its previous value.
                    if(announcement.getLocation() == 1) {


                        text.setText(announcement.getAnnouncement());
                    }


                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
