package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for NewsFragment.
 */
public final class NewsFragmentInjectorMarker {
    private NewsFragmentInjectorMarker() {
    }
}
