/*
 * Shows matches and an announcement for location code 8, refreshed whenever Firebase reports a
 * change. viewSettings creates the list and adapter, readValue subscribes to the "Matchs" and
 * "Announcement" nodes, and the text view is bound afterward. Match updates rebuild the list and
 * swap in a new adapter; announcement updates rewrite the text. onDestroy removes both
 * subscriptions through the saved listener fields.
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

public class ht_ft_vip extends AppCompatActivity {
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    /**
     * Created in viewSettings and rebuilt by each match callback.
     */
    private ArrayList<Matchs> matcs ;
    TextView text;
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    public DatabaseReference databaseReferenceAnc= FirebaseDatabase.getInstance().getReference().child("Announcement");
    public DatabaseReference databaseReferenceMatch=FirebaseDatabase.getInstance().getReference().child("Matchs");
    /**
     * Stored so onDestroy can detach the listener readValue added.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ht_ft_vip);
        viewSettings();
        readValue();
        // Assigned after readValue, which works because Firebase calls back asynchronously on the
        // main thread, after onCreate returns.
        text=findViewById(R.id.textView);
    }

    @Override
    protected void onDestroy() {
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeehtft);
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
                // Emptied first because each snapshot carries every child of "Matchs".
                matcs.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Matchs matchs = snapshot.getValue(Matchs.class);
                    // Keeps location 8 only; skipped children still pass through the logo mapping
                    // below.
                    if(matchs.getLocation()==8) {
                        //for location
                        matcs.add(matchs);


                    }
                    // Maps status 0, 1, 2 to the waiting, tik and x drawable ids; as ids are
                    // large, a mapped logo never meets a second check, e.g. 0 ends as the waiting
                    // id.
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);
                }
                recyclerView.setHasFixedSize(true);
                // Installs a new adapter on each update instead of notifying the old one.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(ht_ft_vip.this));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });





        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The last announcement with location 8 in snapshot order ends up in the text; if
                // none match, the text is untouched.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Announcement anc = snapshot.getValue(Announcement.class);
                    if(anc.getLocation()==8) {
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
