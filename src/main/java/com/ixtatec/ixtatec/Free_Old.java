/*
 * Lists the match entries with location 12 in reverse snapshot order, with the announcement for
 * location 12 in a text view. onCreate binds the views, installs an adapter over an empty list,
 * then registers a value listener on the Matchs node and one on the Announcement node. Each match
 * update clears and refills the shared list, then sets a new adapter over it. onDestroy removes
 * both listeners using the objects stored when they were registered.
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

public class Free_Old extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to every adapter this activity creates, so refilling it
     * changes what the adapter reads.
     */
    private ArrayList<Matchs> matcs;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    TextView text;


    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference databaseReferenceMatch = database.getReference().child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference().child("Announcement");
    /**
     * Stored so onDestroy can pass the exact listener back to removeEventListener on its own
     * reference.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free__old);
        text =findViewById(R.id.textView);
        viewSettings();
        readValue();
    }

    @Override
    protected void onDestroy() {
        // Removing the listeners here ends database callbacks for this activity; without it they
        // keep arriving and write into views of a destroyed screen.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {

        recyclerView = findViewById(R.id.recyclefreeold);
        // Starting empty lets the list show nothing, rather than having no adapter, until data
        // loads.
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void readValue() {

        // Fires once with the current contents of Matchs and again on every later change below
        // that node.
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first keeps repeated snapshots from stacking copies of the same
                // matches.
                matcs.clear();

                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Matchs matchs = dataSnapshot.getValue(Matchs.class);

                    // Location 12 selects this screen's entries; non-matching children are decoded
                    // and have their logos rewritten, but are not kept.
                    if(matchs.getLocation() ==12) {
                        matcs.add(matchs);
                    }

                    // Status code to drawable: 0 gives waiting, 1 gives tick, 2 gives cross. After
                    // a branch sets a drawable id, the later equality checks against 1 and 2 do
                    // not match it, so one code changes at most once.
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
                // Reverse so the child that comes last in the snapshot is shown first; with
                // entries X, Y, Z the screen shows Z, Y, X.
                Collections.reverse(matcs);
                // Each update sets a new adapter and layout manager, both built over the same
                // matcs list.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(Free_Old.this));


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Later matches overwrite earlier ones, so the last location-12 announcement in
                // snapshot order wins; with no match the text is left as it was.
                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Announcement announcement = dataSnapshot.getValue(Announcement.class);

                    if (announcement.getLocation() ==12){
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
