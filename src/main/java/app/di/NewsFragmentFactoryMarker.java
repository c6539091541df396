package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for NewsFragment.
 */
public final class NewsFragmentFactoryMarker {
    private NewsFragmentFactoryMarker() {
    }
}
