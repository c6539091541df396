package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for ReportsFragment.
 */
public final class ReportsFragmentFactoryMarker {
    private ReportsFragmentFactoryMarker() {
    }
}
