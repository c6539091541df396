package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for HomeFragment.
 */
public final class HomeFragmentInjectorMarker {
    private HomeFragmentInjectorMarker() {
    }
}
