/*
 * Stand-in for the realtime database's reference to a location in the tree (see FirebaseDatabase).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = key;
        return new DatabaseReference(database, childPath);
    }

    /** Stores the value here, mapped as Gson maps it; null removes the location. */
    public void setValue(Object value) {
        // Unlike Firebase, whose setValue returns a Task and maps objects through getters and
        // public fields, this stub returns nothing and maps values with Gson, which reads fields
        // directly.
        synchronized (database) {
            JsonElement element = value == null ? null : new Gson().toJsonTree(value);
            if (path.length == 0) {
                database.root = element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } else {
                JsonObject parent = database.root;
                for (int i = 0; i < path.length - 1; i++) {
                    JsonElement next = parent.get(path[i]);
                    if (next == null || !next.isJsonObject()) {
                        next = new JsonObject();
                        parent.add(path[i], next);
                    }
                    parent = next.getAsJsonObject();
                }
                if (element == null) {
                    parent.remove(path[path.length - 1]);
                } else {
                    parent.add(path[path.length - 1], element);
                }
            }
        }
        database.notifyListeners();
    }

    /** The listener hears what this location holds now, and again after each write. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(listener);
        synchronized (database) {
            database.registrations.add(registration);
        }
        new Handler(Looper.getMainLooper()).post(registration::notifyListener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.registrations.removeIf(registration -> registration.listener == listener);
        }
    }

    final class Registration {
        private final ValueEventListener listener;

        Registration(ValueEventListener listener) {
            this.listener = listener;
        }

        void notifyListener() {
            JsonElement value;
            synchronized (database) {
                value = database.get(path);
                value = value == null ? null : value.deepCopy();
            }
            listener.onDataChange(new DataSnapshot(path.length == 0 ? null : path[path.length - 1], value));
        }
    }
}
