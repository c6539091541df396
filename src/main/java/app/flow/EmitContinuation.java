/*
 * Resumption record for Collector.emit, keeping the resumed result, label and a saved
 * CompletableSignalImpl between suspensions; invokeSuspend sets label's top bit and calls
 * emit(null, this).
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.CompletableSignalImpl;
import app.resume.ResumeHandle;
import app.runner.Collector;

public final class EmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public CompletableSignalImpl owner;
   public final Collector collector;

   public EmitContinuation(Collector collector, ResumeHandle completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
