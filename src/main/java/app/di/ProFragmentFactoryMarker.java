package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for ProFragment.
 */
public final class ProFragmentFactoryMarker {
    private ProFragmentFactoryMarker() {
    }
}
