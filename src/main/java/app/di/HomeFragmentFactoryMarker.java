package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for HomeFragment.
 */
public final class HomeFragmentFactoryMarker {
    private HomeFragmentFactoryMarker() {
    }
}
