package app.flow;

import app.checks.Checks;

import java.util.ArrayDeque;
import java.util.Collection;

/**
 * Keeps at most capacity items. It evicts from the front, so the newest items always stay.
 */
public final class BoundedBuffer implements ItemBuffer {
   public final ArrayDeque queue;
   public final int capacity;

   @Override
   public final void offer(ValueState item) {
      Checks.paramNotNull(item, "item");

      // Drop the oldest items until there is room for the new one.
      while(this.queue.size() >= this.capacity) {
         this.queue.pollFirst();
      }

      this.queue.offerLast(item);
   }

   @Override
   public final boolean isEmpty() {
      return this.queue.isEmpty();
   }

   @Override
   public final Collection getItems() {
      // Returns the live deque, not a copy. Changes made through it change this buffer.
      return this.queue;
   }

   public BoundedBuffer(int capacity) {
      this.capacity = capacity;
      // The initial allocation is capped at 10 elements.
      this.queue = new ArrayDeque(this.capacity > 10 ? 10 : this.capacity);
   }
}
