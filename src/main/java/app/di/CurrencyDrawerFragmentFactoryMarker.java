package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CurrencyDrawerFragment.
 */
public final class CurrencyDrawerFragmentFactoryMarker {
    private CurrencyDrawerFragmentFactoryMarker() {
    }
}
