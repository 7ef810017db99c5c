/*
 * Shows the match list and announcement for location code 11 and keeps both current by listening
 * to two Firebase Realtime Database nodes, "Matchs" and "Announcement". onCreate builds the
 * RecyclerView with an empty list, then readValue attaches the listeners. Each match update
 * refills the shared matcs list in reversed child order and replaces the adapter. onDestroy
 * detaches both listeners, so it relies on readValue having run in onCreate.
 */
package com.ixtatec.ixtatec;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class Correck_Score_Old extends AppCompatActivity {
    /**
     * Receives the text of the matching announcement; set once in onCreate before the listeners
     * can fire.
     */
    TextView text;
    private AdView mAdView;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root of all match records; every child is read on each change and filtered by location.
     */
    public DatabaseReference databaseReferenceMatch = database.getReference().child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference().child("Announcement");
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter and rebuilt in place by the match listener.
     */
    private ArrayList<Matchs> matcs;
    private MatchRecyclerAdapter matchRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correck__score__old);
        text = findViewById(R.id.textView);
        viewSettings();

        // Must run after viewSettings, because the callbacks write into matcs and recyclerView.
        readValue();
    }

    @Override
    protected void onDestroy() {
        // Both listener fields are null unless readValue ran, so this order of calls in onCreate
        // is required.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeecso);
        recyclerView.setHasFixedSize(true);
        matcs = new ArrayList<>();
        // Sorting an empty list changes nothing; the displayed order comes from the reverse step
        // in the match listener.
        Collections.sort(matcs,Collections.reverseOrder());
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void readValue(){
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                    // Clearing first keeps the list from growing on each update, since every
                    // change delivers the whole node again.
                    matcs.clear();
                for(DataSnapshot snapshot: dataSnapshot.getChildren()){
                    Matchs matchs = snapshot.getValue(Matchs.class);

                    // The match is added before its logo is remapped, and the list holds the same
                    // object, so the remap still shows in the list.
                    if(matchs.getLocation()==11){
                        matcs.add(matchs);
                    }
                    // Each check reads the current logo, so a value already replaced by an earlier
                    // branch is tested again by the later ones.
                    if (matchs.getLogo()==0){

                        matchs.setLogo(R.drawable.waiting);
                    }
                    if (matchs.getLogo()==1){
                        matchs.setLogo(R.drawable.tik);
                    }
                    if (matchs.getLogo()==2){
                        matchs.setLogo(R.drawable.x);
                    }
                }
                recyclerView.setHasFixedSize(true);
                // Reverses the order in which the children arrived, so the last child is shown
                // first.
                Collections.reverse(matcs);
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(Correck_Score_Old.this));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot snapshot: dataSnapshot.getChildren()){
                    Announcement announcement = snapshot.getValue(Announcement.class);
                    // When several announcements have location 11, the last one read overwrites
                    // the earlier ones.
                    if(announcement.getLocation()==11){
                        text.setText(announcement.getAnnouncement());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }
}
