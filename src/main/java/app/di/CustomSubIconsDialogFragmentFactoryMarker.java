package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CustomSubIconsDialogFragment.
 */
public final class CustomSubIconsDialogFragmentFactoryMarker {
    private CustomSubIconsDialogFragmentFactoryMarker() {
    }
}
