/*
 * Wraps the process-wide WorkManagerImpl and forwards enqueue calls to it; k2.e_2 reads the public
 * impl field to build named continuations.
 */
package k2;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/** WorkManager (WorkManagerImpl) under its minified name. */
public final class l_2 {
    public final WorkManagerImpl impl;

    private l_2(WorkManagerImpl impl) {
        this.impl = impl;
    }

    /** getInstance */
    public static l_2 p1(Context context) {
        // Each call makes a new wrapper, but getInstance hands back the same underlying instance.
        return new l_2(WorkManagerImpl.getInstance(context));
    }

    /** enqueue */
    public Operation o1(List<? extends WorkRequest> requests) {
        return impl.enqueue(requests);
    }

    /** enqueueUniqueWork */
    public Operation j0(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        // The policy decides what happens when work under this name is already pending.
        return impl.enqueueUniqueWork(uniqueWorkName, policy, request);
    }
}
