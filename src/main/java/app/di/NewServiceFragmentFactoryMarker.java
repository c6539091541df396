package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for NewServiceFragment.
 */
public final class NewServiceFragmentFactoryMarker {
    private NewServiceFragmentFactoryMarker() {
    }
}
