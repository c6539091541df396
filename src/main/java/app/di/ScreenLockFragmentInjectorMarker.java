package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for ScreenLockFragment.
 */
public final class ScreenLockFragmentInjectorMarker {
    private ScreenLockFragmentInjectorMarker() {
    }
}
