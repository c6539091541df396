/*
 * Wires MainActivity and 28 fragment types to the dependency graph. The constructor creates one
 * FactoryProvider per fragment type. Each provider holds this injector and a distinct kind from 0
 * to 27. inject sets the activity's view-model factory and gives the activity a
 * DispatchingInjector built over an ImmutableMap from each fragment class to its provider. A
 * provider from that map yields a ComponentFactory whose create returns a MembersInjector, and
 * that injector reads component.multiMapProvider back through this object. The component field is
 * therefore the state that every fragment injection shares.
 */
package app.di;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;

import app.advices.AdvicesFragment;
import app.news.NewsFragment;
import app.subscription2.ProFragment;
import app.overview.RegionScoreFragment;
import app.services.ServicesFragment2;

import app.ui.AddDiscountNotificationFragment;
import app.ui.CloudNotificationsFragment;
import app.ui.CurrencyDrawerFragment;
import app.ui.DiscountsFragment;
import app.ui.DrawerRegionsFragment;
import app.ui.ManageLabelFragment;
import app.ui.ManagePaymentMethodDialog;
import app.ui.NewServiceFragment;
import app.ui.PriceHistoryDialog;
import app.ui.PriceIncreasesFragment;
import app.ui.ScreenLockFragment;

import app.ui2.AddLabelDialogFragment;
import app.ui2.AddPaymentMethodFragment;
import app.ui2.CustomIncomeFragment;
import app.ui2.CustomSubCurrenciesDialogFragment;
import app.ui2.CustomSubFragment;
import app.ui2.CustomSubIconsDialogFragment;
import app.ui2.CustomSubNotificationsFragment3;
import app.ui2.RegionsDialogFragment;

public final class ActivityInjector implements dagger.android.AndroidInjector<Object> {
    /**
     * The graph that every fragment injector reaches back into. MembersInjector casts its target
     * to ActivityInjector and reads multiMapProvider from here, and for SubscriptionsFragment also
     * subscriptionRepositoryProvider.
     */
    public final AppComponent component;
    /**
     * These fields are grouped by fragment, not by kind. The number each one gets in the
     * constructor is what FactoryProvider.get switches on, so a field's name and its number must
     * stay paired.
     */
    public FactoryProvider homeFragmentProvider;
    public FactoryProvider subscriptionsFragmentProvider;
    public FactoryProvider customSubFragmentProvider;
    public FactoryProvider customIncomeFragmentProvider;
    public FactoryProvider billsFragmentProvider;
    public FactoryProvider reportsFragmentProvider;
    public FactoryProvider proFragmentProvider;
    public FactoryProvider advicesFragmentProvider;
    public FactoryProvider regionScoreFragmentProvider;
    public FactoryProvider addPaymentMethodFragmentProvider;
    public FactoryProvider addLabelDialogFragmentProvider;
    public FactoryProvider regionsDialogFragmentProvider;
    public FactoryProvider customSubCurrenciesDialogFragmentProvider;
    public FactoryProvider customSubNotificationsFragmentProvider;
    public FactoryProvider servicesFragmentProvider;
    public FactoryProvider drawerRegionsFragmentProvider;
    public FactoryProvider currencyDrawerFragmentProvider;
    public FactoryProvider cloudNotificationsFragmentProvider;
    public FactoryProvider customSubIconsDialogFragmentProvider;
    public FactoryProvider priceIncreasesFragmentProvider;
    public FactoryProvider discountsFragmentProvider;
    public FactoryProvider addDiscountNotificationFragmentProvider;
    public FactoryProvider newsFragmentProvider;
    public FactoryProvider managePaymentMethodDialogProvider;
    public FactoryProvider manageLabelFragmentProvider;
    public FactoryProvider screenLockFragmentProvider;
    public FactoryProvider priceHistoryDialogProvider;
    public FactoryProvider newServiceFragmentProvider;

    /**
     * The 28 kinds below cover 0 to 27, each used once. This matters because FactoryProvider sends
     * 27 and every other value it does not list to the RegionScoreFragment factory, so a reused or
     * out-of-range number would bind the wrong fragment. Example: kind 10 gives
     * FactoryProvider.get the HomeFragment marker, which gives ComponentFactory kind 16, then
     * MembersInjector kind 15, which fills HomeFragment.viewModelFactory.
     */
    public ActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        this.homeFragmentProvider = new FactoryProvider(this, 10);
        this.subscriptionsFragmentProvider = new FactoryProvider(this, 20);
        this.customSubFragmentProvider = new FactoryProvider(this, 21);
        this.customIncomeFragmentProvider = new FactoryProvider(this, 22);
        this.billsFragmentProvider = new FactoryProvider(this, 23);
        this.reportsFragmentProvider = new FactoryProvider(this, 24);
        this.proFragmentProvider = new FactoryProvider(this, 25);
        this.advicesFragmentProvider = new FactoryProvider(this, 26);
        this.regionScoreFragmentProvider = new FactoryProvider(this, 27);
        // Kinds 0 to 9 do not follow field order. Kind 0 reaches AddPaymentMethodFragment through
        // the x.a_2-typed ComponentFactory overload, and kind 1 reaches AddLabelDialogFragment
        // through the Object-typed one.
        this.addPaymentMethodFragmentProvider = new FactoryProvider(this, 0);
        this.addLabelDialogFragmentProvider = new FactoryProvider(this, 1);
        this.regionsDialogFragmentProvider = new FactoryProvider(this, 2);
        this.customSubCurrenciesDialogFragmentProvider = new FactoryProvider(this, 3);
        this.customSubNotificationsFragmentProvider = new FactoryProvider(this, 4);
        this.servicesFragmentProvider = new FactoryProvider(this, 5);
        this.drawerRegionsFragmentProvider = new FactoryProvider(this, 6);
        this.currencyDrawerFragmentProvider = new FactoryProvider(this, 7);
        this.cloudNotificationsFragmentProvider = new FactoryProvider(this, 8);
        this.customSubIconsDialogFragmentProvider = new FactoryProvider(this, 9);
        this.priceIncreasesFragmentProvider = new FactoryProvider(this, 11);
        this.discountsFragmentProvider = new FactoryProvider(this, 12);
        // Kind 13 is the one FactoryProvider case that uses the single-argument ComponentFactory
        // constructor. That gives factory kind 1 and MembersInjector kind 0, which injects
        // AddDiscountNotificationFragment.
        this.addDiscountNotificationFragmentProvider = new FactoryProvider(this, 13);
        this.newsFragmentProvider = new FactoryProvider(this, 14);
        this.managePaymentMethodDialogProvider = new FactoryProvider(this, 15);
        this.manageLabelFragmentProvider = new FactoryProvider(this, 16);
        this.screenLockFragmentProvider = new FactoryProvider(this, 17);
        this.priceHistoryDialogProvider = new FactoryProvider(this, 18);
        this.newServiceFragmentProvider = new FactoryProvider(this, 19);
    }

    @Override
    public final void inject(Object obj) {
        // The cast ties this injector to MainActivity; any other instance fails here with
        // ClassCastException before anything is assigned.
        MainActivity mainActivity = (MainActivity) obj;
        // This is the same multiMapProvider that every fragment injector reads, so the activity
        // and its fragments take their view-model factories from one provider.
        mainActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.multiMapProvider.get();
        // The 28 checked here and passed on the next line equals the number of class and provider
        // pairs given below. Keep both numbers in step when a fragment is added or removed.
        io.CollectPreconditions.checkNonnegative(28, "expectedSize");
        com.google.common.collect.t_2 builderWithExpectedSize = new com.google.common.collect.t_2(28);
        // Each fragment class is passed with the provider field of the same fragment. A wrong
        // pairing would place another fragment's provider under this class, and its injector would
        // then cast to a different type in MembersInjector.inject.
        builderWithExpectedSize.b(HomeFragment.class, this.homeFragmentProvider);
        builderWithExpectedSize.b(SubscriptionsFragment.class, this.subscriptionsFragmentProvider);
        builderWithExpectedSize.b(CustomSubFragment.class, this.customSubFragmentProvider);
        builderWithExpectedSize.b(CustomIncomeFragment.class, this.customIncomeFragmentProvider);
        builderWithExpectedSize.b(BillsFragment.class, this.billsFragmentProvider);
        builderWithExpectedSize.b(ReportsFragment.class, this.reportsFragmentProvider);
        builderWithExpectedSize.b(ProFragment.class, this.proFragmentProvider);
        builderWithExpectedSize.b(AdvicesFragment.class, this.advicesFragmentProvider);
        builderWithExpectedSize.b(RegionScoreFragment.class, this.regionScoreFragmentProvider);
        builderWithExpectedSize.b(AddPaymentMethodFragment.class, this.addPaymentMethodFragmentProvider);
        builderWithExpectedSize.b(AddLabelDialogFragment.class, this.addLabelDialogFragmentProvider);
        builderWithExpectedSize.b(RegionsDialogFragment.class, this.regionsDialogFragmentProvider);
        builderWithExpectedSize.b(CustomSubCurrenciesDialogFragment.class, this.customSubCurrenciesDialogFragmentProvider);
        builderWithExpectedSize.b(CustomSubNotificationsFragment3.class, this.customSubNotificationsFragmentProvider);
        builderWithExpectedSize.b(ServicesFragment2.class, this.servicesFragmentProvider);
        builderWithExpectedSize.b(DrawerRegionsFragment.class, this.drawerRegionsFragmentProvider);
        builderWithExpectedSize.b(CurrencyDrawerFragment.class, this.currencyDrawerFragmentProvider);
        builderWithExpectedSize.b(CloudNotificationsFragment.class, this.cloudNotificationsFragmentProvider);
        builderWithExpectedSize.b(CustomSubIconsDialogFragment.class, this.customSubIconsDialogFragmentProvider);
        builderWithExpectedSize.b(PriceIncreasesFragment.class, this.priceIncreasesFragmentProvider);
        builderWithExpectedSize.b(DiscountsFragment.class, this.discountsFragmentProvider);
        builderWithExpectedSize.b(AddDiscountNotificationFragment.class, this.addDiscountNotificationFragmentProvider);
        builderWithExpectedSize.b(NewsFragment.class, this.newsFragmentProvider);
        builderWithExpectedSize.b(ManagePaymentMethodDialog.class, this.managePaymentMethodDialogProvider);
        builderWithExpectedSize.b(ManageLabelFragment.class, this.manageLabelFragmentProvider);
        builderWithExpectedSize.b(ScreenLockFragment.class, this.screenLockFragmentProvider);
        builderWithExpectedSize.b(PriceHistoryDialog.class, this.priceHistoryDialogProvider);
        builderWithExpectedSize.b(NewServiceFragment.class, this.newServiceFragmentProvider);
        // The map is rebuilt on every inject call, but its values are the provider fields created
        // once in the constructor.
        com.google.common.collect.ImmutableMap providers = builderWithExpectedSize.a();
        // The activity receives the class-to-provider map wrapped in a DispatchingInjector, stored
        // in its analyticsHelper field.
        mainActivity.analyticsHelper = new injection.DispatchingInjector(providers);
    }
}
