package app.sync2;

import com.garsanor.subx.workers.UpdateRegionScoresWorker;
import pa.f_2;
import ra.c_2;

/**
 * Continuation frame for UpdateRegionScoresWorker.doWork; label and result carry its suspend state
 * between resumes.
 */
public final class UpdateRegionScoresWorkerContinuation extends c_2 {
   public int label;
   public Object result;
   public final UpdateRegionScoresWorker worker;

   public UpdateRegionScoresWorkerContinuation(UpdateRegionScoresWorker worker, f_2 completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this continuation as resumed for doWork's state machine.
      this.label |= 0x80000000;
      return this.worker.doWork(this);
   }
}
