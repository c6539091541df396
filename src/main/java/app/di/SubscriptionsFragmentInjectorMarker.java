package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for SubscriptionsFragment.
 */
public final class SubscriptionsFragmentInjectorMarker {
    private SubscriptionsFragmentInjectorMarker() {
    }
}
