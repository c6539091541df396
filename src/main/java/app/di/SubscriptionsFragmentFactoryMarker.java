package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for SubscriptionsFragment.
 */
public final class SubscriptionsFragmentFactoryMarker {
    private SubscriptionsFragmentFactoryMarker() {
    }
}
