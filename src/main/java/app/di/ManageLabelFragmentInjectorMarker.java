package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for ManageLabelFragment.
 */
public final class ManageLabelFragmentInjectorMarker {
    private ManageLabelFragmentInjectorMarker() {
    }
}
