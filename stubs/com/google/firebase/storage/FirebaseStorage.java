// Stand-in for Firebase Storage's FirebaseStorage (no registry serves firebase-storage): the bucket
// is a folder, storage/ under the app's files dir.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference(String location) {
        File bucket;
        try {
            bucket = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage");
        } catch (IllegalStateException e) {
            bucket = null; // no app: nothing is stored
        }
        return new StorageReference(bucket, location);
    }
}
