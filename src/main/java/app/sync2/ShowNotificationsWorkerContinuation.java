/*
 * Continuation for ShowNotificationsWorker.doWork. Resuming stores the incoming value and
 * re-enters doWork with this object, so the step label and result survive across suspensions.
 */
package app.sync2;

import com.garsanor.subx.workers.ShowNotificationsWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowNotificationsWorkerContinuation extends ContinuationImpl {
   public int label;
   /**
    * Set on every resume before doWork runs again, holding the delivered value or failure.
    */
   public Object result;
   public final ShowNotificationsWorker worker;

   public ShowNotificationsWorkerContinuation(ShowNotificationsWorker worker, Continuation completion) {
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
