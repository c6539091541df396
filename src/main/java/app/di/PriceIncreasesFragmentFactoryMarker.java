package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for PriceIncreasesFragment.
 */
public final class PriceIncreasesFragmentFactoryMarker {
    private PriceIncreasesFragmentFactoryMarker() {
    }
}
