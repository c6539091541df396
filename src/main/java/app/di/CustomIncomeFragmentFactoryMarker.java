package app.di;

/**
 * Never instantiated: a null of this type selects the ComponentFactory constructor for CustomIncomeFragment.
 */
public final class CustomIncomeFragmentFactoryMarker {
    private CustomIncomeFragmentFactoryMarker() {
    }
}
