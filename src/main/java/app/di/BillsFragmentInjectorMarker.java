package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for BillsFragment.
 */
public final class BillsFragmentInjectorMarker {
    private BillsFragmentInjectorMarker() {
    }
}
