package app.ui2;

/**
 * Holds the AddPaymentFragment and adds no methods of its own.
 */
public final class DelegatingCallback implements BillsFragmentRunnable {
   public final AddPaymentFragment delegate;

   public DelegatingCallback(AddPaymentFragment delegate) {
      this.delegate = delegate;
   }
}
