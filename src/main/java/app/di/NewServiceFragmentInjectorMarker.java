package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for NewServiceFragment.
 */
public final class NewServiceFragmentInjectorMarker {
    private NewServiceFragmentInjectorMarker() {
    }
}
