package app.sync2;

import com.garsanor.subx.workers.UpdatePresetsWorker;

/**
 * Resuming records the value in result, then reenters doWork with this same object so its saved
 * label carries over.
 */
public final class UpdatePresetsWorkerContinuation extends ra.c_2 {
    public int label;
    public Object result;
    public final UpdatePresetsWorker worker;

    public UpdatePresetsWorkerContinuation(UpdatePresetsWorker updatePresetsWorker, pa.f_2 continuation) {
        super(continuation);
        this.worker = updatePresetsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
