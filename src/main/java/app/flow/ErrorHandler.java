/*
 * Three-argument suspend block bound to a BufferOwner. invoke checks that the collector and
 * continuation are non-null, builds a fresh handler for that continuation and runs it at once.
 * invokeSuspend rethrows a failed result before passing the owner to BufferOwner.handleCompletion.
 * Both return the unit value, so the call finishes without suspending, and only the owner and the
 * continuation carry over into the new handler.
 */
package app.flow;

import app.base.UnitValue;
import app.checks.Checks;
import app.continuation.SuspendBlock;
import app.functions.ThreeArgFunction;
import app.resume.ResumeHandle;
import app.stream.ChannelCollector;
import app.suspend.SuspendState;

public final class ErrorHandler extends SuspendBlock implements ThreeArgFunction {
   public final BufferOwner owner;

   public ErrorHandler(BufferOwner owner, ResumeHandle completion) {
      super(3, completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      ChannelCollector $this$create = (ChannelCollector) collector;
      Throwable it = (Throwable) error;
      ResumeHandle completion = (ResumeHandle) continuation;
      Checks.paramNotNull($this$create, "$this$create");
      Checks.paramNotNull(completion, "continuation");
      ErrorHandler handler = new ErrorHandler(this.owner, completion);
      UnitValue unit = UnitValue.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      Checks.throwOnFailure(result);
      BufferOwner.handleCompletion(this.owner);
      return UnitValue.INSTANCE;
   }
}
