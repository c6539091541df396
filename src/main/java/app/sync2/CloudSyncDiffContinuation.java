/*
 * Keeps the suspended state of a CloudSyncDiffWorker.doWork call and, on resumption, hands itself
 * back to doWork so the work carries on from there.
 */
package app.sync2;

import com.garsanor.subx.workers.CloudSyncDiffWorker;

public final class CloudSyncDiffContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object result;

    public int label;
    public final CloudSyncDiffWorker worker;

    public CloudSyncDiffContinuation(CloudSyncDiffWorker cloudSyncDiffWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = cloudSyncDiffWorker;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Saved first so doWork can read the value the awaited call resumed with.
        this.result = obj;
        // Marks this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
