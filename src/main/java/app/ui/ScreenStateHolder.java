/*
 * Holds a single NewServicePlanFragment reference, set once at construction.
 */
package app.ui;

public final class ScreenStateHolder {
   public final NewServicePlanFragment state;

   public ScreenStateHolder(NewServicePlanFragment state) {
      this.state = state;
   }
}
