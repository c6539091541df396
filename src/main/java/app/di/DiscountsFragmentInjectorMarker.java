package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for DiscountsFragment.
 */
public final class DiscountsFragmentInjectorMarker {
    private DiscountsFragmentInjectorMarker() {
    }
}
