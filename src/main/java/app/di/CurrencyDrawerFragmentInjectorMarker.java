package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CurrencyDrawerFragment.
 */
public final class CurrencyDrawerFragmentInjectorMarker {
    private CurrencyDrawerFragmentInjectorMarker() {
    }
}
