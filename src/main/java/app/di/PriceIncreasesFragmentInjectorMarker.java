package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for PriceIncreasesFragment.
 */
public final class PriceIncreasesFragmentInjectorMarker {
    private PriceIncreasesFragmentInjectorMarker() {
    }
}
