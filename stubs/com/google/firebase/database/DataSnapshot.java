/*
 * Stand-in for the Firebase Realtime Database client: the JSON at one path, read from the file
 * that the system property "firebase.database" names.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * The children in the database's key order: keys that are whole numbers first, by value, then
     * the other keys as strings.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            entries.addAll(((JsonObject) value).entrySet());
        }
        entries.sort((a, b) -> {
            Integer x = wholeNumber(a.getKey());
            Integer y = wholeNumber(b.getKey());
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.getKey().compareTo(b.getKey());
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : entries) {
            children.add(new DataSnapshot(entry.getValue()));
        }
        return children;
    }

    /** Maps this JSON onto the class by field name; null where there is no data. */
    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(value, valueType);
    }

    private static Integer wholeNumber(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
