// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree; child listeners are called at once, on the calling thread.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The location below this one; the name may hold several levels separated by "/". */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Calls onChildAdded for each child already here, in name order, then for later changes. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<Map.Entry<String, Object>> children;
        synchronized (database) {
            database.childListeners.computeIfAbsent(key(path), k -> new ArrayList<>()).add(listener);
            Object node = find(path);
            children = node instanceof Map ? new ArrayList<>(asMap(node).entrySet()) : Collections.emptyList();
        }
        String previous = null;
        for (Map.Entry<String, Object> child : children) {
            listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue()), previous);
            previous = child.getKey();
        }
        return listener;
    }

    /** Stops calling the listener for changes here. */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.childListeners.getOrDefault(key(path), Collections.emptyList()).remove(listener);
        }
    }

    /**
     * Stores the value here (null removes it), replacing what was here, and tells the listeners of
     * the parent location that this child was added, changed or removed.
     */
    public void setValue(Object value) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("The stand-in stores values below the root only");
        }
        String name = path.get(path.size() - 1);
        List<String> parentPath = path.subList(0, path.size() - 1);
        Object old;
        String previous;
        List<ChildEventListener> listeners;
        synchronized (database) {
            Map<String, Object> parent = database.root;
            for (String part : parentPath) {
                Object next = parent.get(part);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    parent.put(part, next);
                }
                parent = asMap(next);
            }
            old = value == null ? parent.remove(name) : parent.put(name, value);
            previous = parent instanceof TreeMap ? ((TreeMap<String, Object>) parent).lowerKey(name) : null;
            listeners = new ArrayList<>(database.childListeners.getOrDefault(key(parentPath), Collections.emptyList()));
        }
        for (ChildEventListener listener : listeners) {
            if (value == null) {
                if (old != null) {
                    listener.onChildRemoved(new DataSnapshot(name, old));
                }
            } else if (old == null) {
                listener.onChildAdded(new DataSnapshot(name, value), previous);
            } else {
                listener.onChildChanged(new DataSnapshot(name, value), previous);
            }
        }
    }

    private Object find(List<String> at) {
        Object node = database.root;
        for (String part : at) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = asMap(node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static String key(List<String> at) {
        return String.join("/", at);
    }
}
