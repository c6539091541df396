/*
 * Flow state that points at a ProducerScope; a null producer is rejected at construction.
 */
package app.flow;

import app.checks.Checks;

public final class ProducerState extends FlowState {
   public final ProducerScope producer;

   public ProducerState(ProducerScope producer) {
      Checks.paramNotNull(producer, "producer");
      this.producer = producer;
   }
}
