/*
 * Resumption record for BufferOwner.drain: it keeps the resumed result, a label word and a saved
 * owner reference between suspensions, and re-enters drain when resumed.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;

public final class BufferContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public BufferOwner owner2;
   public final BufferOwner owner;

   public BufferContinuation(BufferOwner owner, ResumeHandle completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its lower bits, then passes this object back to
      // drain as its continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.drain(this);
   }
}
