/*
 * Builds the AndroidInjector for one injectable type, chosen by an int kind fixed at construction.
 * The overloads forward to one of two primary constructors, which store the kind and the graph
 * object as delegate. create turns the kind into an ActivityInjector for kind 0, or into a
 * MembersInjector that holds the same delegate. FactoryProvider and ComponentProvider construct
 * it, each passing a typed null marker or nothing.
 */
package app.di;

import android.content.ComponentCallbacks;

// The second constructor argument is never read; its type only selects the kind.
public final class ComponentFactory implements dagger.android.AndroidInjector.Factory<Object> {
    public ComponentCallbacks componentCallbacks;
    /**
     * Read by create on each call. The typed ActivityInjector overloads set 1 to 28 and the
     * AppComponent ones set 0 or 29, which matches the delegate type each branch later casts to.
     */
    public int kind;
    /**
     * Either an AppComponent or an ActivityInjector, held as Object and cast later by create or by
     * MembersInjector.inject. A kind paired with the wrong graph type fails with
     * ClassCastException only at that point.
     */
    public final Object delegate;

    public ComponentFactory(ActivityInjector component) {
        // Kind 1 becomes MembersInjector kind 0, which injects AddDiscountNotificationFragment.
        this(component, 1);
    }

    public ComponentFactory(ActivityInjector component, Object marker) {
        // A null argument must be cast to Object to reach this overload, because a bare null
        // matches several marker overloads; FactoryProvider does this for its kind 1.
        this(component, 2);
    }

    public ComponentFactory(ActivityInjector component, x.a_2 marker) {
        this(component, 3);
    }

    public ComponentFactory(ActivityInjector component, ReportsFragmentFactoryMarker marker) {
        // Worked trace: kind 25 takes create's default branch, which builds MembersInjector kind
        // 24, the ReportsFragment case.
        this(component, 25);
    }

    public ComponentFactory(ActivityInjector component, SubscriptionsFragmentFactoryMarker marker) {
        this(component, 28);
    }

    public ComponentFactory(ActivityInjector component, BillsFragmentFactoryMarker marker) {
        this(component, 5);
    }

    public ComponentFactory(ActivityInjector component, ServicesFragment2FactoryMarker marker) {
        this(component, 27);
    }

    public ComponentFactory(ActivityInjector component, NewServiceFragmentFactoryMarker marker) {
        this(component, 19);
    }

    public ComponentFactory(ActivityInjector component, NewsFragmentFactoryMarker marker) {
        this(component, 20);
    }

    public ComponentFactory(ActivityInjector component, DiscountsFragmentFactoryMarker marker) {
        this(component, 13);
    }

    public ComponentFactory(ActivityInjector component, PriceIncreasesFragmentFactoryMarker marker) {
        this(component, 22);
    }

    public ComponentFactory(ActivityInjector component, ManagePaymentMethodDialogFactoryMarker marker) {
        this(component, 18);
    }

    public ComponentFactory(ActivityInjector component, RegionScoreFragmentFactoryMarker marker) {
        this(component, 24);
    }

    public ComponentFactory(ActivityInjector component, CloudNotificationsFragmentFactoryMarker marker) {
        this(component, 6);
    }

    public ComponentFactory(ActivityInjector component, ScreenLockFragmentFactoryMarker marker) {
        this(component, 26);
    }

    public ComponentFactory(ActivityInjector component, CustomSubNotificationsFragment3FactoryMarker marker) {
        this(component, 11);
    }

    public ComponentFactory(ActivityInjector component, AdvicesFragmentFactoryMarker marker) {
        this(component, 4);
    }

    public ComponentFactory(ActivityInjector component, RegionsDialogFragmentFactoryMarker marker) {
        this(component, 12);
    }

    public ComponentFactory(ActivityInjector component, HomeFragmentFactoryMarker marker) {
        this(component, 16);
    }

    public ComponentFactory(ActivityInjector component, CustomSubCurrenciesDialogFragmentFactoryMarker marker) {
        this(component, 8);
    }

    public ComponentFactory(ActivityInjector component, CustomSubIconsDialogFragmentFactoryMarker marker) {
        this(component, 10);
    }

    public ComponentFactory(ActivityInjector component, ProFragmentFactoryMarker marker) {
        this(component, 23);
    }

    public ComponentFactory(ActivityInjector component, ManageLabelFragmentFactoryMarker marker) {
        this(component, 17);
    }

    public ComponentFactory(ActivityInjector component, CustomIncomeFragmentFactoryMarker marker) {
        this(component, 7);
    }

    public ComponentFactory(ActivityInjector component, DrawerRegionsFragmentFactoryMarker marker) {
        this(component, 15);
    }

    public ComponentFactory(ActivityInjector component, CurrencyDrawerFragmentFactoryMarker marker) {
        this(component, 14);
    }

    public ComponentFactory(ActivityInjector component, PriceHistoryDialogFactoryMarker marker) {
        this(component, 21);
    }

    public ComponentFactory(ActivityInjector component, CustomSubFragmentFactoryMarker marker) {
        this(component, 9);
    }

    public ComponentFactory(AppComponent component) {
        // Kind 0 is the only case in which create builds an ActivityInjector, the injector for
        // MainActivity.
        this(component, 0);
    }

    public ComponentFactory(AppComponent component, Object marker) {
        // ComponentProvider reaches this overload with an untyped null, which cannot match the int
        // constructor. Kind 29 yields MembersInjector kind 28, the SubXFirebaseMessagingService
        // branch.
        this(component, 29);
    }

    public ComponentFactory(AppComponent component, int kind) {
        this.kind = kind;
        this.delegate = component;
    }

    public ComponentFactory(ActivityInjector component, int kind) {
        this.kind = kind;
        this.delegate = component;
    }

    /**
     * Kind 0 injects MainActivity and kind 29 SubXFirebaseMessagingService; kinds 1 to 28 inject
     * the fragment of the MembersInjector kind one below.
     */
    @Override
    public final dagger.android.AndroidInjector<Object> create(Object instance) {
        // The instance argument is not read; the returned injector depends only on kind and
        // delegate.
        switch (kind) {
            case 0:
                return new ActivityInjector((AppComponent) delegate);
            case 29:
                return new MembersInjector(delegate, 28);
            default:
                // Any kind other than 0 and 29 lands here, including values outside 1 to 28. For
                // example, 30 would give MembersInjector kind 29, which falls into that class's
                // default service case.
                return new MembersInjector(delegate, kind - 1);
        }
    }
}
