package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for ManagePaymentMethodDialog.
 */
public final class ManagePaymentMethodDialogFactoryMarker {
    private ManagePaymentMethodDialogFactoryMarker() {
    }
}
