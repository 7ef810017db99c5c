/*
 * Shows a live list of matches with location code 3, with no announcement line. viewSettings
 * attaches an empty adapter, readValue subscribes to the "Matchs" node, and each change clears and
 * refills the list before installing a new adapter. onDestroy removes the subscription through the
 * saved listener reference.
 */
package com.ixtatec.ixtatec;

import android.os.Bundle;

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

public class five_odds extends AppCompatActivity {
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    /**
     * Cleared and refilled by each match callback, so it mirrors only the latest snapshot.
     */
    private ArrayList<Matchs> matcs ;
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    public DatabaseReference databaseReferenceMatch=FirebaseDatabase.getInstance().getReference().child("Matchs");
    /**
     * Saved so onDestroy can detach this exact listener.
     */
    private ValueEventListener matchListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_odds);
        recyclerView =findViewById(R.id.recyclefreeef);
        viewSettings();
        readValue();

    }

    @Override
    protected void onDestroy() {
        databaseReferenceMatch.removeEventListener(matchListener);
        super.onDestroy();
    }

    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeef);
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private void readValue() {
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The snapshot contains every child of "Matchs", so the list is emptied before
                // rebuilding.
                matcs.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Matchs matchs = snapshot.getValue(Matchs.class);
                    // Only location 3 entries are listed; the rest are skipped but still have
                    // their logo remapped.
                    if(matchs.getLocation()==3) {
                        //for location
                        matcs.add(matchs);


                    }
                    // Maps code 0, 1, 2 to the waiting, tik and x drawable ids; resource ids are
                    // large, so a mapped value does not match a later check.
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);
                }
                recyclerView.setHasFixedSize(true);
                // A new adapter is attached per update rather than notifying the old one.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(five_odds.this));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

}
