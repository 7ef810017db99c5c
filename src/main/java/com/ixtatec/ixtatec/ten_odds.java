/*
 * Shows the match tips and announcement that carry location code 4. onCreate binds an empty
 * adapter to the RecyclerView and then subscribes to the Firebase "Matchs" and "Announcement"
 * nodes. On every database change, one callback rebuilds the list from scratch and the other sets
 * the header text. The returned listeners are stored so onDestroy can remove them.
 */
package com.ixtatec.ixtatec;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class ten_odds extends AppCompatActivity {



    /**
     * Holds only the matches whose location is 4 in the latest snapshot. It is emptied and
     * refilled on each update.
     */
    private ArrayList<Matchs> matcs;
    private RecyclerView recyclerView;
    private MatchRecyclerAdapter matchRecyclerAdapter;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference databaseReferenceMatch = database.getReference()
            .child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference()
            .child("Announcement");
    /**
     * Stored so onDestroy can unsubscribe the same object. Without this, updates would keep
     * arriving after the activity is destroyed.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;

    TextView text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten_odds);
        text = findViewById(R.id.textView);
        viewSettings();
        readValue();
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops later snapshots from touching the RecyclerView or the TextView of a
        // destroyed screen.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    /**
     * Sets up the list view with an empty adapter, so the screen has a valid adapter before the
     * first snapshot.
     */
    private void viewSettings() {
        recyclerView = findViewById(R.id.recyclefreeeto);
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void readValue() {
        // Runs once with the current data and again on each change under "Matchs".
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first means entries deleted from the database also disappear from the
                // screen.
                matcs.clear();
                for (DataSnapshot parentSnapshot : dataSnapshot.getChildren()) {
                    Matchs matchs = parentSnapshot.getValue(Matchs.class);
                    // For example, a match stored with location 1 is skipped here and appears on
                    // second_free_tips instead.
                    if(matchs.getLocation() == 4) {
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

                // The adapter and layout manager are rebuilt over the same refilled list on every
                // update.
                recyclerView.setHasFixedSize(true);
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(ten_odds.this));

            }

            // Read failures are ignored, and the last shown list stays on screen.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                for (DataSnapshot parentSnapshot : dataSnapshot.getChildren()) {
                    Announcement announcement = parentSnapshot.getValue(Announcement.class);
                    // Every announcement with location 4 overwrites the text, so the last one in
                    // snapshot order wins. With no match, the text is left unchanged.
                    if(announcement.getLocation() == 4) {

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
