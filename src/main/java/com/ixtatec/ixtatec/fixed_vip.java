/*
 * Presents matches and an announcement for location code 6, updated live from Firebase.
 * viewSettings prepares the list and adapter, readValue subscribes to "Matchs" and "Announcement",
 * and each callback refreshes the list or the text. The text view is bound after the listeners are
 * registered, and onDestroy removes both listeners through the stored references.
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

public class fixed_vip extends AppCompatActivity {

    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    /**
     * Refilled by the match callback on every change; only location 6 entries end up here.
     */
    private ArrayList<Matchs> matcs ;
    TextView text;
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    public DatabaseReference databaseReferenceAnc= FirebaseDatabase.getInstance().getReference().child("Announcement");
    public DatabaseReference databaseReferenceMatch=FirebaseDatabase.getInstance().getReference().child("Matchs");
    /**
     * Kept so onDestroy can remove the same listener instance.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_vip);

        viewSettings();
        readValue();


        // Bound after readValue; Firebase delivers value events asynchronously on the main thread,
        // so this assignment runs before the announcement callback first uses text.
        text=findViewById(R.id.textView);
    }

    @Override
    protected void onDestroy() {
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeefx);
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private void readValue() {
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole node, so the list is rebuilt from empty.
                matcs.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Matchs matchs = snapshot.getValue(Matchs.class);
                    // Filters to location 6; every child, listed or not, then has its logo
                    // remapped.
                    if(matchs.getLocation()==6) {
                        //for location
                        matcs.add(matchs);


                    }
                    // Replaces code 0, 1 or 2 with the waiting, tik or x drawable id; the result
                    // is a large resource id, so later checks skip it.
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);
                }
                recyclerView.setHasFixedSize(true);
                // A fresh adapter is set on each update instead of notifying the existing one.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(fixed_vip.this));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });





        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each matching announcement overwrites the text, so the last child with location
                // 6 is shown; none leaves it unchanged.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Announcement anc = snapshot.getValue(Announcement.class);
                    if(anc.getLocation()==6) {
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
