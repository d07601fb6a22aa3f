// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory tree of values in this process, empty at start.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Inner nodes are maps from child name to child; leaves hold the stored value. */
    final Map<String, Object> root = new TreeMap<>();
    /** Child listeners by the path of the location they listen to. */
    final Map<String, List<ChildEventListener>> childListeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }
}
