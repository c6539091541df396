package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for DiscountsFragment.
 */
public final class DiscountsFragmentFactoryMarker {
    private DiscountsFragmentFactoryMarker() {
    }
}
