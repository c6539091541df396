package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CustomSubIconsDialogFragment.
 */
public final class CustomSubIconsDialogFragmentInjectorMarker {
    private CustomSubIconsDialogFragmentInjectorMarker() {
    }
}
