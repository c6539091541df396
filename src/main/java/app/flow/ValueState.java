/*
 * Flow state carrying one value, which may be null, together with the CompletableSignal passed
 * with it.
 */
package app.flow;

import app.coroutines.CompletableSignal;
import app.coroutines.CompletableSignalImpl;

public final class ValueState extends FlowState {
   public final Object value;
   public final CompletableSignal channel;

   public ValueState(Object value, CompletableSignalImpl channel) {
      this.value = value;
      this.channel = channel;
   }
}
