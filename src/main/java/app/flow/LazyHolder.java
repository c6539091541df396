/*
 * Mutable holder for a shared stream built over an upstream. The constructor stores scope,
 * upstream and onEach, sets ready and clears flag. It then creates a synchronized lazy lock from
 * capacity, and a BlockStream whose body is a NewsContinuation bound to this holder.
 */
package app.flow;

import java.io.Serializable;

import app.base.LazyMode;
import app.checks.Checks;
import app.coroutines.CoroutineHelpers;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.stream.BlockStream;
import app.stream.Stream;

public final class LazyHolder {
   public boolean ready;
   public boolean flag;
   public Object scope;
   public Object upstream;
   public Object shared;
   public Object onEach;
   public Serializable lock;

   public LazyHolder(TaskScope scope, int capacity, Stream upstream, TwoArgFunction onEach) {
      Checks.paramNotNull(scope, "scope");

      this.scope = scope;
      this.upstream = upstream;
      this.flag = false;
      this.onEach = onEach;
      this.ready = true;
      // This is passed only after scope, upstream and onEach are set, so the lazy factory and the
      // stream body find them already filled.
      this.lock = (Serializable) CoroutineHelpers.lazyValue(LazyMode.SYNCHRONIZED, new LazyLock(capacity, 0, this));
      NewsContinuation body = new NewsContinuation(this, null);
      this.shared = new BlockStream(body);
   }

   /**
    * Leaves every field at its default: null references and both flags false.
    */
   public LazyHolder() {
   }
}
