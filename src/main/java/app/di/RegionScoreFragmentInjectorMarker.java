package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for RegionScoreFragment.
 */
public final class RegionScoreFragmentInjectorMarker {
    private RegionScoreFragmentInjectorMarker() {
    }
}
