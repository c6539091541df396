/*
 * Resumption record for ChannelFlow.complete: invokeSuspend stores the resumed result, sets the
 * top bit of label and calls complete again with a null first argument and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;

public final class CompletionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChannelFlow flow;

   public CompletionContinuation(ChannelFlow flow, ResumeHandle completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.complete(null, this);
   }
}
