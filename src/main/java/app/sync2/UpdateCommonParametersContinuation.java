/*
 * Resume state for UpdateCommonParametersWorker.doWork: label and result live here, and resuming
 * calls doWork again with this same object.
 */
package app.sync2;

import com.garsanor.subx.workers.UpdateCommonParametersWorker;

public final class UpdateCommonParametersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UpdateCommonParametersWorker worker;

    public UpdateCommonParametersContinuation(UpdateCommonParametersWorker updateCommonParametersWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = updateCommonParametersWorker;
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
