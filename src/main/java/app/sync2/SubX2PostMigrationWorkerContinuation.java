package app.sync2;

import com.garsanor.subx.workers.SubX2PostMigrationWorker;
import pa.f_2;
import ra.c_2;

/**
 * Continuation frame for SubX2PostMigrationWorker.doWork; label and result carry its suspend state
 * between resumes.
 */
public final class SubX2PostMigrationWorkerContinuation extends c_2 {
   public int label;
   public Object result;
   public final SubX2PostMigrationWorker worker;

   public SubX2PostMigrationWorkerContinuation(SubX2PostMigrationWorker worker, f_2 completion) {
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
