package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CustomSubCurrenciesDialogFragment.
 */
public final class CustomSubCurrenciesDialogFragmentInjectorMarker {
    private CustomSubCurrenciesDialogFragmentInjectorMarker() {
    }
}
