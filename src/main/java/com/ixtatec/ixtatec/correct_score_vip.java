/*
 * Lists matches and shows an announcement for location code 9, refreshed live from Firebase.
 * onCreate binds the text view, viewSettings installs an empty adapter over matcs, and readValue
 * subscribes to the "Matchs" and "Announcement" nodes. Each match update rebuilds matcs and swaps
 * in a new adapter; each announcement update rewrites the text. onDestroy unsubscribes using the
 * listener references readValue saved.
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

public class correct_score_vip extends AppCompatActivity {
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    /**
     * Shared between viewSettings, which creates it, and the match callback, which clears and
     * refills it.
     */
    private ArrayList<Matchs> matcs ;
    TextView text;
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    public DatabaseReference databaseReferenceAnc= FirebaseDatabase.getInstance().getReference().child("Announcement");
    public DatabaseReference databaseReferenceMatch=FirebaseDatabase.getInstance().getReference().child("Matchs");
    /**
     * Stored so onDestroy can detach exactly the listener that was added.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_score_vip);
        text=findViewById(R.id.textView);
        // Order matters: viewSettings must create matcs before readValue's callback can clear it.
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
        recyclerView = findViewById(R.id.recyclefreeecrv);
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
                // The snapshot always holds every child of "Matchs", so old entries are dropped
                // first.
                matcs.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Matchs matchs = snapshot.getValue(Matchs.class);
                    // Keeps only location 9; other children are skipped for display but still have
                    // their logo remapped.
                    if(matchs.getLocation()==9) {
                        //for location
                        matcs.add(matchs);


                    }
                    // Converts status code 0, 1 or 2 into the waiting, tik or x drawable id; since
                    // resource ids are far above 2, a converted value never triggers a second
                    // branch.
                    if(matchs.getLogo()==0)
                        matchs.setLogo(R.drawable.waiting);
                    if(matchs.getLogo()==1)
                        matchs.setLogo(R.drawable.tik);
                    if(matchs.getLogo()==2)
                        matchs.setLogo(R.drawable.x);
                }
                recyclerView.setHasFixedSize(true);
                // Replaces the adapter on every update rather than calling a notify method on the
                // old one.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(correct_score_vip.this));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });





        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Later matching announcements overwrite earlier ones, so the text ends up showing
                // the last child with location 9; if none match, it is left unchanged.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Announcement anc = snapshot.getValue(Announcement.class);
                    if(anc.getLocation()==9) {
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
