/*
 * Resumption record for ChannelFlow.dispatch, keeping the resumed result, label, a ChannelEntry
 * and an Iterator between suspensions; invokeSuspend sets label's top bit and calls dispatch(null,
 * this).
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;

import java.util.Iterator;

public final class CollectContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ChannelEntry flow;
   public Iterator iterator;
   public final ChannelFlow owner;

   public CollectContinuation(ChannelFlow owner, ResumeHandle completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatch(null, this);
   }
}
