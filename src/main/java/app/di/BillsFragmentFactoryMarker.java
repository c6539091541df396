package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for BillsFragment.
 */
public final class BillsFragmentFactoryMarker {
    private BillsFragmentFactoryMarker() {
    }
}
