package app.di;

/**
 * Never instantiated: a null of this type selects the MembersInjector constructor for CustomIncomeFragment.
 */
public final class CustomIncomeFragmentInjectorMarker {
    private CustomIncomeFragmentInjectorMarker() {
    }
}
