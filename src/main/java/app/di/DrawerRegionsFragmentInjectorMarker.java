package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for DrawerRegionsFragment.
 */
public final class DrawerRegionsFragmentInjectorMarker {
    private DrawerRegionsFragmentInjectorMarker() {
    }
}
