/*
 * Lets subclasses supply workers by implementing a() instead; createWorker is final, so it cannot
 * be overridden, and it passes its three arguments straight on.
 */
package j2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/**
 * WorkerFactory under its minified name: subclasses implement createWorker as a.
 */
public abstract class h0_2 extends WorkerFactory {

    /** createWorker. */
    public abstract ListenableWorker a(Context appContext, String workerClassName, WorkerParameters workerParameters);

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // If a() returns null, WorkManager falls back to building the named worker class itself.
        return a(appContext, workerClassName, workerParameters);
    }
}
