/*
 * Resume state for UpdateStatusesWorker.doWork: label and result live here, and resuming calls
 * doWork again with this same object.
 */
package app.sync2;

import com.garsanor.subx.workers.UpdateStatusesWorker;

public final class UpdateStatusesWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UpdateStatusesWorker worker;

    public UpdateStatusesWorkerContinuation(UpdateStatusesWorker updateStatusesWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = updateStatusesWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before the call so the resumed value is on the object that doWork receives.
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
