package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CustomSubFragment.
 */
public final class CustomSubFragmentFactoryMarker {
    private CustomSubFragmentFactoryMarker() {
    }
}
