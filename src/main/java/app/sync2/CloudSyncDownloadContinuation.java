/*
 * Carries the paused state of CloudSyncDownloadWorker.doWork; when the coroutine resumes,
 * invokeSuspend passes this object back into doWork to continue.
 */
package app.sync2;

import com.garsanor.subx.workers.CloudSyncDownloadWorker;

public final class CloudSyncDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object result;

    public int label;
    public final CloudSyncDownloadWorker worker;

    public CloudSyncDownloadContinuation(CloudSyncDownloadWorker cloudSyncDownloadWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = cloudSyncDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // The resumed value or failure is stored here before re-entering doWork, which reads it
        // from this object.
        this.result = obj;
        // Marks this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
