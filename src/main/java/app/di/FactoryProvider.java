/*
 * Supplies ComponentFactory objects for ActivityInjector's fragment map, one provider per fragment
 * type. get turns the stored kind into a ComponentFactory constructor call. The overload chosen by
 * the typed null argument fixes which fragment the resulting injector fills. A new factory is
 * built on every get call, and the provider keeps no other state.
 */
package app.di;

public final class FactoryProvider implements javax.inject.Provider {
    /**
     * Set once by ActivityInjector's constructor to a value from 0 to 27. This numbering is
     * independent of the factory kinds it leads to.
     */
    public final int kind;
    public final ActivityInjector component;

    public FactoryProvider(ActivityInjector uVar, int i) {
        this.kind = i;
        this.component = uVar;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ActivityInjector component = this.component;
        switch (kind) {
            case 0:
                // Each null is cast so that overload resolution picks exactly one constructor; a
                // bare null would match several marker types and not compile. Kind 0 takes the
                // x.a_2 overload, which gives factory kind 3 and then MembersInjector kind 2, for
                // AddPaymentMethodFragment.
                return new ComponentFactory(component, (x.a_2) null);
            case 1:
                return new ComponentFactory(component, (Object) null);
            case 2:
                return new ComponentFactory(component, (RegionsDialogFragmentFactoryMarker) null);
            case 3:
                return new ComponentFactory(component, (CustomSubCurrenciesDialogFragmentFactoryMarker) null);
            case 4:
                return new ComponentFactory(component, (CustomSubNotificationsFragment3FactoryMarker) null);
            case 5:
                return new ComponentFactory(component, (ServicesFragment2FactoryMarker) null);
            case 6:
                return new ComponentFactory(component, (DrawerRegionsFragmentFactoryMarker) null);
            case 7:
                return new ComponentFactory(component, (CurrencyDrawerFragmentFactoryMarker) null);
            case 8:
                return new ComponentFactory(component, (CloudNotificationsFragmentFactoryMarker) null);
            case 9:
                return new ComponentFactory(component, (CustomSubIconsDialogFragmentFactoryMarker) null);
            case 10:
                return new ComponentFactory(component, (HomeFragmentFactoryMarker) null);
            case 11:
                return new ComponentFactory(component, (PriceIncreasesFragmentFactoryMarker) null);
            case 12:
                return new ComponentFactory(component, (DiscountsFragmentFactoryMarker) null);
            case 13:
                // The one case with no marker: it gives factory kind 1 and MembersInjector kind 0,
                // for AddDiscountNotificationFragment.
                return new ComponentFactory(component);
            case 14:
                return new ComponentFactory(component, (NewsFragmentFactoryMarker) null);
            case 15:
                return new ComponentFactory(component, (ManagePaymentMethodDialogFactoryMarker) null);
            case 16:
                return new ComponentFactory(component, (ManageLabelFragmentFactoryMarker) null);
            case 17:
                return new ComponentFactory(component, (ScreenLockFragmentFactoryMarker) null);
            case 18:
                return new ComponentFactory(component, (PriceHistoryDialogFactoryMarker) null);
            case 19:
                return new ComponentFactory(component, (NewServiceFragmentFactoryMarker) null);
            case 20:
                return new ComponentFactory(component, (SubscriptionsFragmentFactoryMarker) null);
            case 21:
                return new ComponentFactory(component, (CustomSubFragmentFactoryMarker) null);
            case 22:
                return new ComponentFactory(component, (CustomIncomeFragmentFactoryMarker) null);
            case 23:
                return new ComponentFactory(component, (BillsFragmentFactoryMarker) null);
            case 24:
                return new ComponentFactory(component, (ReportsFragmentFactoryMarker) null);
            case 25:
                return new ComponentFactory(component, (ProFragmentFactoryMarker) null);
            case 26:
                return new ComponentFactory(component, (AdvicesFragmentFactoryMarker) null);
            // The default covers kind 27, used by regionScoreFragmentProvider, and every value not
            // listed above. Trace: factory kind 24, then MembersInjector kind 23, which is
            // RegionScoreFragment.
            default:
                return new ComponentFactory(component, (RegionScoreFragmentFactoryMarker) null);
        }
    }
}
