package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for DrawerRegionsFragment.
 */
public final class DrawerRegionsFragmentFactoryMarker {
    private DrawerRegionsFragmentFactoryMarker() {
    }
}
