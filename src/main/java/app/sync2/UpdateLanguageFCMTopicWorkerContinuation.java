/*
 * Continuation for UpdateLanguageFCMTopicWorker.doWork. On resume it records the value and
 * re-enters doWork with itself, so the step label and result carry over between suspensions.
 */
package app.sync2;

import com.garsanor.subx.workers.UpdateLanguageFCMTopicWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateLanguageFCMTopicWorkerContinuation extends ContinuationImpl {
   public int label;
   /**
    * Holds what the latest resume delivered, value or failure.
    */
   public Object result;
   public final UpdateLanguageFCMTopicWorker worker;

   public UpdateLanguageFCMTopicWorkerContinuation(UpdateLanguageFCMTopicWorker worker, Continuation completion) {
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
