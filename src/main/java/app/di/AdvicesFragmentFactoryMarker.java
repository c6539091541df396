package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for AdvicesFragment.
 */
public final class AdvicesFragmentFactoryMarker {
    private AdvicesFragmentFactoryMarker() {
    }
}
