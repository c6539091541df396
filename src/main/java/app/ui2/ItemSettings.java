package app.ui2;

/** Edit state of the payment method list (PaymentMethodsViewModel.status): browsing, adding or renaming a method. */
public enum ItemSettings {
    NONE,
    CREATE,
    UPDATE
}
