/*
 * Fills the injected fields of one object type, chosen by the int kind fixed at construction.
 * ComponentFactory.create builds it with an ActivityInjector target for the fragments, kinds 0 to
 * 27, or with the AppComponent for SubXFirebaseMessagingService, kind 28. inject then casts both
 * the passed object and the target to the types that kind expects. Every fragment case sets a
 * view-model factory from the ActivityInjector's component.multiMapProvider. The service case
 * fills five repository fields from AppComponent providers.
 */
package app.di;

import com.garsanor.subx.service.SubXFirebaseMessagingService;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.ui.home.HomeFragment;
import com.garsanor.subx.ui.reports.ReportsFragment;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;

import app.advices.AdvicesFragment;
import app.repository.CloudNotificationRepository;
import app.repository.CurrencyRepository;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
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

// The second constructor argument is never read; its type only selects the kind.
public final class MembersInjector implements dagger.android.AndroidInjector<Object> {
    /**
     * Read on every inject call and not final, so it must still match the type of the object
     * passed. The numbering follows the case labels in inject, one below the ComponentFactory kind
     * that leads to each case.
     */
    public int kind;
    /**
     * An ActivityInjector for cases 0 to 27, or an AppComponent for the default case. It is held
     * as Object so one class can serve both graph types, and each case casts it.
     */
    public final Object target;

    /**
     * The primary constructor. ComponentFactory.create reaches it directly because its delegate is
     * typed Object, so the int passed is stored as given.
     */
    public MembersInjector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void inject(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // A mismatched kind and object fail with ClassCastException at the first cast in the case,
        // before any field is written. Example: kind 4 casts obj to BillsFragment and target to
        // ActivityInjector, then stores what multiMapProvider.get() returns as its
        // viewModelFactory.
        switch (kind) {
            // Reached from ComponentFactory kind 1, which comes from FactoryProvider kind 13 in
            // ActivityInjector's map.
            case 0:
                ((AddDiscountNotificationFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 1:
                ((AddLabelDialogFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 2:
                ((AddPaymentMethodFragment) obj).vmProviderFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 3:
                ((AdvicesFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 4:
                ((BillsFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 5:
                ((CloudNotificationsFragment) obj).setViewModelFactory((androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get());
                return;
            case 6:
                ((CustomIncomeFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 7:
                ((CustomSubCurrenciesDialogFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 8:
                ((CustomSubFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 9:
                ((CustomSubIconsDialogFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 10:
                ((CustomSubNotificationsFragment3) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 11:
                ((RegionsDialogFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 12:
                ((DiscountsFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 13:
                ((CurrencyDrawerFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 14:
                ((DrawerRegionsFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            // HomeFragment is reached from FactoryProvider kind 10 through factory kind 16.
            case 15:
                ((HomeFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 16:
                ((ManageLabelFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 17:
                ((ManagePaymentMethodDialog) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 18:
                ((NewServiceFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 19:
                ((NewsFragment) obj).setViewModelFactory((androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get());
                return;
            case 20:
                ((PriceHistoryDialog) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 21:
                ((PriceIncreasesFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 22:
                ((ProFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 23:
                ((RegionScoreFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            // Reached from ReportsFragment's factory kind 25; each case number here is one below
            // the factory kind that leads to it.
            case 24:
                ((ReportsFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 25:
                ((ScreenLockFragment) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 26:
                ((ServicesFragment2) obj).viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) ((ActivityInjector) target).component.multiMapProvider.get();
                return;
            case 27:
                {
                    // Both casts happen before the view-model factory is stored, so a wrong object
                    // or target type fails without writing anything.
                    SubscriptionsFragment subscriptionsFragment = (SubscriptionsFragment) obj;
                    ActivityInjector injector = (ActivityInjector) target;
                    subscriptionsFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) injector.component.multiMapProvider.get();
                    SubscriptionQueries subscriptionQueries = (SubscriptionQueries) injector.component.subscriptionRepositoryProvider.get();
                    return;
                }
            default:
                {
                    // Reached by kind 28 from the AppComponent constructor, and by any kind
                    // outside 0 to 27. The target is cast to AppComponent, so an ActivityInjector
                    // target with such a kind fails here.
                    SubXFirebaseMessagingService subXFirebaseMessagingService = (SubXFirebaseMessagingService) obj;
                    AppComponent component = (AppComponent) target;
                    // Each repository field comes from a different AppComponent provider. The
                    // field-to-provider pairing is fixed here and checked only by these casts, so
                    // swapping two providers whose types differ fails at runtime with
                    // ClassCastException.
                    subXFirebaseMessagingService.userRepository = (CloudNotificationRepository) component.fileStoreProvider.get();
                    subXFirebaseMessagingService.presetRepository = (PresetQueries) component.channelProvider.get();
                    subXFirebaseMessagingService.subscriptionRepository = (SubscriptionQueries) component.subscriptionRepositoryProvider.get();
                    subXFirebaseMessagingService.currencyRepository = (CurrencyRepository) component.localeProvider.get();
                    subXFirebaseMessagingService.systemParameterRepository = (SystemParameterQueries) component.logProvider.get();
                    return;
                }
        }
    }

    /**
     * The one-argument form gives kind 0, the AddDiscountNotificationFragment case.
     */
    public MembersInjector(ActivityInjector component) {
        this((Object) component, 0);
    }

    /**
     * The int here is discarded and kind becomes 1. Any call whose first argument is statically an
     * ActivityInjector binds to this overload rather than to the (Object, int) primary
     * constructor, so passing a computed kind needs an Object-typed target, as
     * ComponentFactory.create does.
     */
    public MembersInjector(ActivityInjector component, int i) {
        this((Object) component, 1);
    }

    /**
     * A null argument must be cast to Object to pick this overload, because a bare null would be
     * ambiguous among the marker overloads. It gives kind 2, AddPaymentMethodFragment.
     */
    public MembersInjector(ActivityInjector component, Object marker) {
        this((Object) component, 2);
    }

    public MembersInjector(ActivityInjector component, x.a_2 marker) {
        this((Object) component, 3);
    }

    /**
     * The marker overloads below are not in kind order. Each constant must equal the case label of
     * its fragment in inject; for example, RegionScoreFragment is case 23.
     */
    public MembersInjector(ActivityInjector component, RegionScoreFragmentInjectorMarker marker) {
        this((Object) component, 23);
    }

    public MembersInjector(ActivityInjector component, SubscriptionsFragmentInjectorMarker marker) {
        // Kind 27 is the SubscriptionsFragment case, the highest kind that expects an
        // ActivityInjector target.
        this((Object) component, 27);
    }

    public MembersInjector(ActivityInjector component, ProFragmentInjectorMarker marker) {
        this((Object) component, 22);
    }

    public MembersInjector(ActivityInjector component, CurrencyDrawerFragmentInjectorMarker marker) {
        this((Object) component, 13);
    }

    public MembersInjector(ActivityInjector component, ScreenLockFragmentInjectorMarker marker) {
        this((Object) component, 25);
    }

    public MembersInjector(ActivityInjector component, HomeFragmentInjectorMarker marker) {
        this((Object) component, 15);
    }

    public MembersInjector(ActivityInjector component, CustomSubFragmentInjectorMarker marker) {
        this((Object) component, 8);
    }

    public MembersInjector(ActivityInjector component, NewServiceFragmentInjectorMarker marker) {
        this((Object) component, 18);
    }

    public MembersInjector(ActivityInjector component, CustomIncomeFragmentInjectorMarker marker) {
        this((Object) component, 6);
    }

    public MembersInjector(ActivityInjector component, NewsFragmentInjectorMarker marker) {
        this((Object) component, 19);
    }

    public MembersInjector(ActivityInjector component, PriceIncreasesFragmentInjectorMarker marker) {
        this((Object) component, 21);
    }

    public MembersInjector(ActivityInjector component, ServicesFragment2InjectorMarker marker) {
        this((Object) component, 26);
    }

    public MembersInjector(ActivityInjector component, ManagePaymentMethodDialogInjectorMarker marker) {
        this((Object) component, 17);
    }

    public MembersInjector(ActivityInjector component, CustomSubNotificationsFragment3InjectorMarker marker) {
        this((Object) component, 10);
    }

    public MembersInjector(ActivityInjector component, RegionsDialogFragmentInjectorMarker marker) {
        this((Object) component, 11);
    }

    public MembersInjector(ActivityInjector component, ReportsFragmentInjectorMarker marker) {
        this((Object) component, 24);
    }

    public MembersInjector(ActivityInjector component, DiscountsFragmentInjectorMarker marker) {
        this((Object) component, 12);
    }

    public MembersInjector(ActivityInjector component, PriceHistoryDialogInjectorMarker marker) {
        this((Object) component, 20);
    }

    public MembersInjector(ActivityInjector component, CustomSubCurrenciesDialogFragmentInjectorMarker marker) {
        this((Object) component, 7);
    }

    public MembersInjector(ActivityInjector component, CustomSubIconsDialogFragmentInjectorMarker marker) {
        this((Object) component, 9);
    }

    public MembersInjector(ActivityInjector component, CloudNotificationsFragmentInjectorMarker marker) {
        this((Object) component, 5);
    }

    public MembersInjector(ActivityInjector component, BillsFragmentInjectorMarker marker) {
        this((Object) component, 4);
    }

    public MembersInjector(ActivityInjector component, ManageLabelFragmentInjectorMarker marker) {
        this((Object) component, 16);
    }

    public MembersInjector(ActivityInjector component, DrawerRegionsFragmentInjectorMarker marker) {
        this((Object) component, 14);
    }

    /**
     * The AppComponent is not an ActivityInjector, so this call binds to the (Object, int) primary
     * constructor and stores 28. inject handles that kind in its default
     * SubXFirebaseMessagingService branch.
     */
    public MembersInjector(AppComponent component) {
        this(component, 28);
    }
}
