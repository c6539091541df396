package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for ManageLabelFragment.
 */
public final class ManageLabelFragmentFactoryMarker {
    private ManageLabelFragmentFactoryMarker() {
    }
}
