// Stand-in for Firebase Realtime Database's FirebaseDatabase (no registry serves firebase-database):
// one tree of values kept in the app's process, in its files dir while persistence is on.
package com.google.firebase.database;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Tree tree = new Tree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Tree.segments(path));
    }

    public void setPersistenceEnabled(boolean enabled) {
        tree.setPersistent(enabled);
    }
}
