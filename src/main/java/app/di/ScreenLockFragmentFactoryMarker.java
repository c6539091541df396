package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for ScreenLockFragment.
 */
public final class ScreenLockFragmentFactoryMarker {
    private ScreenLockFragmentFactoryMarker() {
    }
}
