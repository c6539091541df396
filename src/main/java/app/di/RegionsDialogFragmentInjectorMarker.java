package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for RegionsDialogFragment.
 */
public final class RegionsDialogFragmentInjectorMarker {
    private RegionsDialogFragmentInjectorMarker() {
    }
}
