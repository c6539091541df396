package app.ui2;

/**
 * Holds the AddPaymentDialog and adds no methods of its own.
 */
public final class DelegatingCallback implements ListState {
   public final AddPaymentDialog delegate;

   public DelegatingCallback(AddPaymentDialog delegate) {
      this.delegate = delegate;
   }
}
