package app.sync2;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one worker for the given parameters. WorkerFactory2 casts what providers return to
 * WorkerFactory, which implements this.
 */
public interface WorkerCreator {
    CoroutineWorker createWorker(WorkerParameters params);
}
