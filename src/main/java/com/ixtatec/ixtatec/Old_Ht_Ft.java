/*
 * Lists the match entries with location 10 in reverse snapshot order, with the location-10
 * announcement shown in a text view. onCreate sets the layout and binds the views, and
 * viewSettings installs an adapter over an empty list. readValue then attaches value listeners to
 * the Matchs and Announcement nodes. Each match change clears and refills the shared list and sets
 * a new adapter on it. onDestroy removes both listeners through the saved references.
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

//Ht ft eski

public class Old_Ht_Ft extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Shared with every adapter this screen builds; the match listener clears and refills it in
     * place.
     */
    private ArrayList<Matchs> matcs;
    private MatchRecyclerAdapter matchRecyclerAdapter;
    TextView text;


    FirebaseDatabase database = FirebaseDatabase.getInstance();
    public DatabaseReference databaseReferenceMatch = database.getReference().child("Matchs");
    public DatabaseReference databaseReferenceAnc = database.getReference().child("Announcement");
    /**
     * Saved so onDestroy removes the same listener objects from the references they were added to.
     */
    private ValueEventListener matchListener;
    private ValueEventListener ancListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ht__ft);
        text =findViewById(R.id.textView);
        viewSettings();
        readValue();
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops database callbacks from updating the views of a destroyed activity.
        databaseReferenceMatch.removeEventListener(matchListener);
        databaseReferenceAnc.removeEventListener(ancListener);
        super.onDestroy();
    }

    private void viewSettings() {

        recyclerView = findViewById(R.id.recyclefreeehtftold);
        // Set here before any data arrives, and set again after each update in the listener.
        recyclerView.setHasFixedSize(true);
        // The first adapter wraps an empty list, so the screen is blank until the first snapshot.
        matcs = new ArrayList<>();
        matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
        recyclerView.setAdapter(matchRecyclerAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void readValue() {

        // Runs with the current Matchs contents and again whenever anything under that node
        // changes.
        matchListener = databaseReferenceMatch.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Emptying first makes each snapshot a full rebuild with no duplicated rows.
                matcs.clear();

                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Matchs matchs = dataSnapshot.getValue(Matchs.class);

                    // Location 10 selects this screen's entries. All children go through the logo
                    // rewrite, but only these are added.
                    if(matchs.getLocation() ==10) {
                        matcs.add(matchs);
                    }

                    // Maps codes 0, 1 and 2 to the waiting, tick and cross drawables. A branch's
                    // new drawable id does not equal a later code, so one entry changes at most
                    // once, and other codes are left as they are.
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
                // Reversed so the newest entry in snapshot order is shown first; three entries P,
                // Q, R appear as R, Q, P.
                Collections.reverse(matcs);
                // A new adapter and layout manager are set on each update, reading the same matcs
                // list.
                matchRecyclerAdapter = new MatchRecyclerAdapter(matcs);
                recyclerView.setAdapter(matchRecyclerAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(Old_Ht_Ft.this));


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        ancListener = databaseReferenceAnc.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Every location-10 announcement replaces the text, so the last in snapshot order
                // remains; with no match the text is left unchanged.
                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Announcement announcement = dataSnapshot.getValue(Announcement.class);

                    if (announcement.getLocation() ==10){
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
