package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for RegionScoreFragment.
 */
public final class RegionScoreFragmentFactoryMarker {
    private RegionScoreFragmentFactoryMarker() {
    }
}
