/*
 * Shows a live list of matches and one announcement line, keeping only entries whose location
 * field is 2. onCreate binds the views, viewSettings attaches an empty adapter, and readValue
 * registers two Firebase value listeners whose callbacks rebuild the list or set the text each
 * time the "Matchs" or "Announcement" node changes. The listener fields are shared with onDestroy,
 * which detaches both when the screen goes away.
 */
package com.ixtatec.ixtatec;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class case_folding extends AppCompatActivity {
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    /**
     * Backing list for the adapter; the match callback empties and refills it on every update, so
     * it holds only the latest snapshot.
     */
    private ArrayList<Matchs> matcs ;
    TextView text;
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    public DatabaseReference databaseReferenceAnc= FirebaseDatabase.getInstance().getReference().child("Announcement");
    public DatabaseReference databaseReferenceMatch=FirebaseDatabase.getInstance().getReference().child("Matchs");
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;

    RecyclerView recyclerViewv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_folding);
        text=findViewById(R.id.textView);
        // viewSettings runs before readValue so that matcs exists when the match callback clears
        // it.
        viewSettings();
        readValue();

    }

    @Override
    protected void onDestroy() {
        // Removes the same listener instances readValue stored, so no further callbacks write into
        // this activity's views.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeee);
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private void readValue() {
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each callback delivers the whole "Matchs" node, so the list is rebuilt from
                // scratch rather than appended to.
                matcs.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Matchs matchs = snapshot.getValue(Matchs.class);
                    // Only children with location 2 are listed, but every child still goes through
                    // the logo mapping below.
                    if(matchs.getLocation()==2) {
                        //for location
                        matcs.add(matchs);


                    }
                    // Maps the stored status code to a drawable id: 0 to waiting, 1 to tik, 2 to
                    // x. Resource ids are large numbers, so a remapped value does not hit a later
                    // check; a logo of 1 becomes the tik id and stays there.
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);
                }
                recyclerView.setHasFixedSize(true);
                // A fresh adapter and layout manager are attached on each update instead of
                // notifying the existing adapter.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(case_folding.this));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });





        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each announcement with location 2 overwrites the text, so the last matching
                // child in snapshot order wins; with none, the text keeps its layout value.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Announcement anc = snapshot.getValue(Announcement.class);
                    if(anc.getLocation()==2) {
                        text.setText(anc.getAnnouncement());
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }


    BillingClient billingClient;
    ConsumeResponseListener listener;




}
