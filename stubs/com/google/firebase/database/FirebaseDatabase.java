/*
 * Stand-in for the Firebase Realtime Database client, which is not served here. The database is
 * one JSON file, the whole tree as a Firebase export has it, named by the system property
 * "firebase.database".
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
