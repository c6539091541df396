/*
 * Flow state carrying a Throwable, which is checked for null at construction.
 */
package app.flow;

import app.checks.Checks;

public final class FailedState extends FlowState {
   public final Throwable error;

   public FailedState(Throwable error) {
      Checks.paramNotNull(error, "error");
      this.error = error;
   }
}
