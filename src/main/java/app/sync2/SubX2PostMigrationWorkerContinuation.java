/*
 * Continuation used by SubX2PostMigrationWorker.doWork. Each resume saves the delivered value and
 * calls doWork with this instance, which keeps label and result between its suspensions.
 */
package app.sync2;

import com.garsanor.subx.workers.SubX2PostMigrationWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubX2PostMigrationWorkerContinuation extends ContinuationImpl {
   public int label;
   /**
    * Holds whatever was passed to the latest invokeSuspend call, value or failure.
    */
   public Object result;
   public final SubX2PostMigrationWorker worker;

   public SubX2PostMigrationWorkerContinuation(SubX2PostMigrationWorker worker, Continuation completion) {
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
