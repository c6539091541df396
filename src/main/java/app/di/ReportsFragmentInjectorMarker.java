package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for ReportsFragment.
 */
public final class ReportsFragmentInjectorMarker {
    private ReportsFragmentInjectorMarker() {
    }
}
