// Stand-in for Firebase Storage's StorageReference (no registry serves firebase-storage): one file
// of the bucket folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /** The object's bytes; fails where it is missing or larger than the limit. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = bucket == null ? null : new File(bucket, path);
        if (file == null || !file.isFile()) {
            return Tasks.forException(new FirebaseException("Object does not exist at location."));
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new FirebaseException("The maximum allowed buffer size was exceeded."));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
