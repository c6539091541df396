package app.sync2;

import com.garsanor.subx.workers.SeedDatabaseWorker;
import pa.f_2;
import ra.c_2;

/**
 * Continuation frame for SeedDatabaseWorker.doWork; label and result carry its suspend state
 * between resumes.
 */
public final class SeedDatabaseWorkerContinuation extends c_2 {
   public int label;
   public Object result;
   public final SeedDatabaseWorker worker;

   public SeedDatabaseWorkerContinuation(SeedDatabaseWorker worker, f_2 completion) {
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
