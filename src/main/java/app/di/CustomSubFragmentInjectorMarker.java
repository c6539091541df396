package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CustomSubFragment.
 */
public final class CustomSubFragmentInjectorMarker {
    private CustomSubFragmentInjectorMarker() {
    }
}
