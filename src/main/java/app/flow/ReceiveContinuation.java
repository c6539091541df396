/*
 * Resumption record for ChannelFlow.receive, keeping the resumed result, label and a saved
 * ChannelFlow between suspensions; invokeSuspend sets label's top bit and calls receive(null,
 * this).
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;

public final class ReceiveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ChannelFlow flow;
   public final ChannelFlow channel;

   public ReceiveContinuation(ChannelFlow channel, ResumeHandle completion) {
      super(completion);
      this.channel = channel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.channel.receive(null, this);
   }
}
