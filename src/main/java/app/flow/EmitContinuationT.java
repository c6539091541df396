/*
 * Resumption record for EmitterT.emit, keeping the resumed result, label and a saved ValueState
 * between suspensions; invokeSuspend sets label's top bit and calls emit(null, this).
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resume.ResumeHandle;
import app.runner.EmitterT;

public final class EmitContinuationT extends ContinuationImpl {
   public int label;
   public Object result;
   public ValueState value;
   public final EmitterT collector;

   public EmitContinuationT(EmitterT collector, ResumeHandle completion) {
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
