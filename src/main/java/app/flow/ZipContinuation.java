/*
 * Resumption record for ChannelFlow.zip, keeping the resumed result, label and two saved values,
 * first and second; invokeSuspend sets label's top bit and calls zip(null, this).
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;

public final class ZipContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object first;
   public Object second;
   public final ChannelFlow flow;

   public ZipContinuation(ChannelFlow flow, ResumeHandle completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.zip(null, this);
   }
}
