/*
 * Shows the match entries whose location is 13 as a list in reverse snapshot order, with the
 * announcement for location 13 above it. onCreate sets up an empty list and adapter, then
 * readValue attaches two live Firebase listeners. The one on Matchs rebuilds the list and sets a
 * new adapter on every change. The one on Announcement writes the matching text into the text
 * view. onDestroy detaches both listeners through the references saved when they were added.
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
import java.util.Collections;

public class Fixed_Old extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list shared by reference with every adapter created here; it is cleared and refilled
     * in place on each match update.
     */
    private ArrayList<Matchs> matcs;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    TextView text;


    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference databaseReferenceMatch = database.getReference().child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference().child("Announcement");
    /**
     * Each listener is kept so onDestroy can remove it from the same reference it was added to.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed__old);

        text =findViewById(R.id.textView);
        viewSettings();
        readValue();

    }

    @Override
    protected void onDestroy() {
        // Detaching here stops the callbacks from touching this activity's views after it is
        // destroyed. Both fields are set by readValue during onCreate.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {

        recyclerView = findViewById(R.id.fixed_old);
        // An empty list gives the RecyclerView an adapter to show before the first snapshot
        // arrives.
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void readValue() {

        // addValueEventListener returns the listener it was given. The callback runs once with the
        // current data and again after each change under Matchs.
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list instead of appending copies
                // of entries already shown.
                matcs.clear();

                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    // getValue builds a new Matchs for each child, so the logo rewrite below never
                    // runs twice on the same object.
                    Matchs matchs = dataSnapshot.getValue(Matchs.class);

                    // Only location 13 belongs on this screen; other children are still decoded
                    // and have their logos rewritten, but they are then dropped.
                    if(matchs.getLocation() ==13) {
                        matcs.add(matchs);
                    }

                    // Maps the stored status code to an image: 0 to waiting, 1 to tick and 2 to
                    // cross. The checks run in sequence, but a generated drawable id is not 0, 1
                    // or 2, so at most one branch applies. Any other code passes to the adapter
                    // unchanged.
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
                // Reversing puts the last child in snapshot order at the top; for example,
                // children A, B, C show as C, B, A.
                Collections.reverse(matcs);
                // A fresh adapter and layout manager are set on every update; the adapter wraps
                // the same matcs list, so it shows the rebuilt contents.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(Fixed_Old.this));


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each matching announcement overwrites the text, so when several have location 13
                // the last one in snapshot order is shown. If none match, the text keeps its
                // previous value.
                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Announcement announcement = dataSnapshot.getValue(Announcement.class);

                    if (announcement.getLocation() ==13){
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
