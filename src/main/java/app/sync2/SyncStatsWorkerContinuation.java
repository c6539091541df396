package app.sync2;

import com.garsanor.subx.workers.SyncStatsWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation passed to SyncStatsWorker.doWork. On resume it saves the value and re-enters doWork
 * with itself, keeping label and result across suspensions.
 */
public final class SyncStatsWorkerContinuation extends ContinuationImpl {
   public int label;
   /**
    * Holds the last value or failure handed to invokeSuspend.
    */
   public Object result;
   public final SyncStatsWorker worker;

   public SyncStatsWorkerContinuation(SyncStatsWorker worker, Continuation completion) {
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
