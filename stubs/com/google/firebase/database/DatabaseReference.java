/*
 * Stand-in for the Firebase Realtime Database client: a path in the JSON file that the system
 * property "firebase.database" names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;
    private final Handler main = new Handler(Looper.getMainLooper());

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file now and hands the data at this path to the listener on the main thread once
     * the caller has returned; a missing setting or file, or a file that is not JSON, goes to
     * onCancelled instead. The file is not watched, so there are no later calls; once the
     * listener is removed, it gets none at all.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable answer;
        String file = System.getProperty("firebase.database");
        if (file == null) {
            answer = cancel(listener, "the system property firebase.database names no database file");
        } else {
            try {
                JsonElement node = JsonParser.parseString(
                        new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (String key : path) {
                    node = node != null && node.isJsonObject() ? ((JsonObject) node).get(key) : null;
                }
                final DataSnapshot snapshot = new DataSnapshot(node);
                answer = () -> listener.onDataChange(snapshot);
            } catch (IOException | RuntimeException e) {
                answer = cancel(listener, "cannot read " + file + ": " + e);
            }
        }
        main.postAtTime(answer, listener, SystemClock.uptimeMillis());
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        main.removeCallbacksAndMessages(listener);
    }

    private static Runnable cancel(ValueEventListener listener, String message) {
        return () -> listener.onCancelled(new DatabaseError(message));
    }
}
