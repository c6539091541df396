/*
 * Buffer of ValueState items: add one, test for emptiness, read all held items.
 */
package app.flow;

import java.util.Collection;

public interface ItemBuffer {
   void offer(ValueState item);

   boolean isEmpty();

   Collection getItems();
}
