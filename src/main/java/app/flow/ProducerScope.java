/*
 * Binds a stream and an onEach callback to a scope. At construction it starts a ProducerBody
 * coroutine in that scope and keeps its JobHandle in job.
 */
package app.flow;

import app.checks.Checks;
import app.coroutines.JobHandle;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.launch.CoroutineLauncher;
import app.stream.Stream;

public final class ProducerScope {
   public final Stream source;
   public final JobHandle job;
   public final TwoArgFunction onEach;
   public final TaskScope scope;

   public ProducerScope(TaskScope scope, Stream src, BillSaveCallback onEach) {
      Checks.paramNotNull(scope, "scope");
      Checks.paramNotNull(src, "src");
      this.scope = scope;
      this.source = src;
      this.onEach = onEach;
      // Started last, after every other field is set, since the body receives this.
      this.job = CoroutineLauncher.start(this.scope, null, 2, new ProducerBody(this, null), 1);
   }
}
