/*
 * Resumption record for ChannelFlow.register: invokeSuspend stores the resumed result, sets the
 * top bit of label and calls register again with a null first argument and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;

public final class ChannelContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChannelFlow flow;

   public ChannelContinuation(ChannelFlow flow, ResumeHandle completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.register(null, this);
   }
}
