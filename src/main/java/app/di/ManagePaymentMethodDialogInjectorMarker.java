package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for ManagePaymentMethodDialog.
 */
public final class ManagePaymentMethodDialogInjectorMarker {
    private ManagePaymentMethodDialogInjectorMarker() {
    }
}
