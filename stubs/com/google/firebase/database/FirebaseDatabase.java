/*
 * Stand-in for the realtime database client (com.google.firebase.database), which is not served
 * here. It keeps the whole tree in memory as JSON. When the system property
 * firebase.database.file names a JSON file, the tree starts from it, as an emulator's import does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    JsonObject root = new JsonObject();
    final List<DatabaseReference.Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.file");
            if (file != null) {
                try (Reader reader = new FileReader(file)) {
                    instance.root = new JsonParser().parse(reader).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    JsonElement get(String[] path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** Tells every listener, on the main thread, what its location holds now. */
    void notifyListeners() {
        Handler main = new Handler(Looper.getMainLooper());
        for (DatabaseReference.Registration registration : new ArrayList<>(registrations)) {
            main.post(registration::notifyListener);
        }
    }
}
