/*
 * Lists the match entries with location 0 in the order the snapshot delivers them, with the
 * location-0 announcement in a text view. viewSettings gives the RecyclerView an adapter over an
 * empty list. readValue then registers live listeners on Matchs and Announcement, and each match
 * update clears the list, refills it and sets a new adapter. onDestroy unregisters both listeners
 * with the stored references.
 */
package com.ixtatec.ixtatec;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class Free_Tips_one extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * One list instance shared with each adapter made here; it is emptied and refilled on every
     * match update.
     */
    private ArrayList<Matchs> matcs;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    TextView text;


    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference databaseReferenceMatch = database.getReference().child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference().child("Announcement");
    /**
     * Kept so each can be removed from the reference it was added to when the activity is
     * destroyed.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free__tips_one);
        text =findViewById(R.id.textView);

        viewSettings();
        readValue();

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further callbacks from reaching this activity's views once it is
        // gone.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {

        recyclerView = findViewById(R.id.recyclefreeone);
        // An empty list backs the first adapter until the first snapshot is delivered.
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);

        //để đưa tới layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void readValue() {
        // Called with the current Matchs contents right away and again after each change.
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first means each snapshot rebuilds the list rather than adding to it.
                matcs.clear();
                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Matchs matchs = dataSnapshot.getValue(Matchs.class);

                    // Location 0 marks this screen's entries. Every child is decoded and has its
                    // logo rewritten, but only location-0 entries are kept.
                    if(matchs.getLocation() ==0) {
                        matcs.add(matchs);
                    }

                    // The status code becomes a drawable id: 0 waiting, 1 tick, 2 cross. Once
                    // replaced, the id no longer equals a later code, so each object changes at
                    // most once.
                    if (matchs.getLogo() == 0){

                        matchs.setLogo(R.drawable.waiting);

                    }
                    if (matchs.getLogo() ==1){

                        matchs.setLogo(R.drawable.tik);

                    }
                    if (matchs.getLogo() == 2){

                        matchs.setLogo(R.drawable.x);

                    }

                }
                recyclerView.setHasFixedSize(true);

                // Unlike the older-results screens, the list is not reversed, so rows keep the
                // snapshot's child order. The new adapter and layout manager are built over the
                // same list on each update.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(Free_Tips_one.this));


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each location-0 announcement overwrites the text, so the last one in snapshot
                // order is displayed; if there is none, the text stays unchanged.
                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Announcement announcement = dataSnapshot.getValue(Announcement.class);

                    if (announcement.getLocation() ==0){
                        text.setText(announcement.getAnnouncement());

                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }
}
