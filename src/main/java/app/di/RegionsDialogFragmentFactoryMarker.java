package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for RegionsDialogFragment.
 */
public final class RegionsDialogFragmentFactoryMarker {
    private RegionsDialogFragmentFactoryMarker() {
    }
}
