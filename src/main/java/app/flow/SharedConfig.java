/*
 * Immutable settings for a shared flow: scope, capacity, two booleans, onEach and upstream. It
 * also creates its own ChannelFlow from itself.
 */
package app.flow;

import app.checks.Checks;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.stream.Stream;

public final class SharedConfig {
   public final TaskScope scope;
   public final int capacity;
   public final boolean replayed;
   public final TwoArgFunction onEach;
   public final boolean flag;
   public final Stream upstream;
   public final ChannelFlow flowEntry;

   public SharedConfig(int capacity, TwoArgFunction onEach, TaskScope scope, Stream upstream, boolean replayed, boolean flag) {
      Checks.paramNotNull(scope, "scope");
      Checks.paramNotNull(onEach, "onEach");
      Checks.paramNotNull(upstream, "upstream");
      this.scope = scope;
      this.capacity = capacity;
      this.replayed = replayed;
      this.onEach = onEach;
      this.flag = flag;
      this.upstream = upstream;
      // Created last so that the ChannelFlow receives this with every other field already
      // assigned; scope, onEach and upstream are non-null here, but capacity has no range check.
      this.flowEntry = new ChannelFlow(this);
   }
}
