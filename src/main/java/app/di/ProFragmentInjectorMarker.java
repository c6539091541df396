package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for ProFragment.
 */
public final class ProFragmentInjectorMarker {
    private ProFragmentInjectorMarker() {
    }
}
