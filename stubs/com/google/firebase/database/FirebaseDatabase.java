// Stand-in for the Firebase Realtime Database client and its server: one JSON tree in memory, loaded
// from the file named by system property firebase.database (default stubs/database.json).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    /** The whole database; null when its file can't be read or parsed. */
    private final JSONObject root;
    /** Value listeners and the path each listens to. */
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    private FirebaseDatabase(String file) {
        JSONObject tree;
        try {
            tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            tree = null;
        }
        root = tree;
    }

    /** One instance per database file, as the real one keeps one per database address. */
    public static synchronized FirebaseDatabase getInstance() {
        // Instances are keyed by this file name, whereas Firebase keys them by app and database
        // URL and syncs with a server.
        String file = System.getProperty("firebase.database", "stubs/database.json");
        FirebaseDatabase database = instances.get(file);
        if (database == null) {
            database = new FirebaseDatabase(file);
            instances.put(file, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Calls the listener back on the main looper with the value at the path as it is then. */
    void deliver(final String path, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (root == null) {
                    listener.onCancelled(new DatabaseError());
                } else {
                    listener.onDataChange(new DataSnapshot(DataSnapshot.find(root, path)));
                }
            }
        });
    }

    /**
     * Listeners are kept for good, since the stub has no removeEventListener, unlike Firebase.
     */
    void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(path, listener);
    }

    /** Stores the value at the path (null removes it) and calls back each listener above or below it. */
    void write(String path, Object value) {
        int cut = path.lastIndexOf('/');
        JSONObject parent = root;
        for (String key : path.substring(0, cut).split("/")) {
            if (!key.isEmpty()) {
                JSONObject next = parent.optJSONObject(key);
                if (next == null) {
                    next = new JSONObject();
                    putOrRemove(parent, key, next);
                }
                parent = next;
            }
        }
        putOrRemove(parent, path.substring(cut + 1), value);
        for (Map.Entry<ValueEventListener, String> entry : listeners.entrySet()) {
            String listened = entry.getValue() + "/";
            if (listened.startsWith(path + "/") || (path + "/").startsWith(listened)) {
                deliver(entry.getValue(), entry.getKey());
            }
        }
    }

    private static void putOrRemove(JSONObject parent, String key, Object value) {
        try {
            // The value is stored as given, whereas Firebase converts objects to maps and lists
            // before storing them.
            parent.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
