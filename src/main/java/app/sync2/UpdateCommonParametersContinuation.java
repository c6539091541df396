package app.sync2;

import com.garsanor.subx.workers.UpdateCommonParametersWorker;

/**
 * Resumption state for doWork. The same object goes back into doWork, so its label and result
 * survive between resumptions.
 */
public final class UpdateCommonParametersContinuation extends ra.c_2 {
    public int label;
    public Object result;
    public final UpdateCommonParametersWorker worker;

    public UpdateCommonParametersContinuation(UpdateCommonParametersWorker updateCommonParametersWorker, pa.f_2 continuation) {
        super(continuation);
        this.worker = updateCommonParametersWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
