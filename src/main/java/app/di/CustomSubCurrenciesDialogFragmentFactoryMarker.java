package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CustomSubCurrenciesDialogFragment.
 */
public final class CustomSubCurrenciesDialogFragmentFactoryMarker {
    private CustomSubCurrenciesDialogFragmentFactoryMarker() {
    }
}
