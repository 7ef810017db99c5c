/*
 * Displays the matches and announcement tagged with location 7, kept in sync with Firebase while
 * the activity lives. viewSettings sets up the list and an empty adapter, then readValue adds one
 * listener on "Matchs" and one on "Announcement"; both callbacks run on each change of their node.
 * The saved listener fields let onDestroy remove both subscriptions.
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

public class elit_vip extends AppCompatActivity {
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    /**
     * Rebuilt on every match update; the adapter created from it shows only location 7 entries.
     */
    private ArrayList<Matchs> matcs ;
    TextView text;
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    public DatabaseReference databaseReferenceAnc= FirebaseDatabase.getInstance().getReference().child("Announcement");
    public DatabaseReference databaseReferenceMatch=FirebaseDatabase.getInstance().getReference().child("Matchs");
    /**
     * Held so onDestroy can pass the same instance to removeEventListener.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elit_vip);
        text=findViewById(R.id.textView);
        // Must precede readValue, whose callback clears matcs.
        viewSettings();
        readValue();

    }

    @Override
    protected void onDestroy() {
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeelt);
        recyclerView.setHasFixedSize(true);
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private void readValue() {
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Starts from an empty list because each snapshot carries the complete node.
                matcs.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Matchs matchs = snapshot.getValue(Matchs.class);
                    // Filters to location 7; children with other locations are not shown but still
                    // reach the logo checks.
                    if(matchs.getLocation()==7) {
                        //for location
                        matcs.add(matchs);
                      }
                    // Turns code 0 into waiting, 1 into tik and 2 into x; the new value is a large
                    // resource id, so no later check fires on it, e.g. 2 becomes the x id only.
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);
                }
                recyclerView.setHasFixedSize(true);
                // A new adapter built on the refilled list is set each time instead of notifying
                // the previous one.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(elit_vip.this));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });





        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The text shows the last child with location 7, since each match overwrites it;
                // no match leaves it unchanged.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Announcement anc = snapshot.getValue(Announcement.class);
                    if(anc.getLocation()==7) {
                        text.setText(anc.getAnnouncement());
                        }
                    }
                }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

}
