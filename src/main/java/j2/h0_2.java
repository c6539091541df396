package j2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/** WorkManager's WorkerFactory under its minified name: subclasses create workers in a(...). */
public abstract class h0_2 extends WorkerFactory {

    /** Creates the named worker, or returns null to let the default factory do it. */
    public abstract ListenableWorker a(Context appContext, String workerClassName, WorkerParameters workerParameters);

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        return a(appContext, workerClassName, workerParameters);
    }
}
