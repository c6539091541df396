package com.garsanor.subx.ui.subscriptions;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.garsanor.subx.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;

import app.advices.CommonUtils;
import app.databinding.MainScreenBinding3;
import app.databinding.SubscriptionsFragmentBinding;
import app.di.ScreenFragment;
import app.ui.common.AutoClearedValueDelegate;
import app.ui2.BackdropLayoutRunnable;
import app.ui2.SubscriptionAdapter;
import com.garsanor.subx.vo.SubscriptionSearchCriteria;
import app.ui2.SubscriptionMode;
import app.ui2.SubscriptionsAnimationListener;
import app.ui2.SubscriptionsClickListener;
import app.ui2.SubscriptionsFragmentHolder;
import app.ui2.SubscriptionsLoaderCoroutine;
import app.ui2.SubscriptionsMenuHandler;
import app.ui2.SubscriptionsViewModel;
import kotlinx.coroutines.BuildersKt;

/**
 * The subscriptions tab: subscriptions and incomes with their totals, and the sheets that change
 * the list's mode, order, filters and total period. The listeners in app.ui2 do the work; this
 * class holds the state they share. Written in Java because its Kotlin and Java callers both
 * reach it through getViewModel() and getBinding4().
 */
public final class SubscriptionsFragment extends androidx.fragment.app.v_2 implements ScreenFragment {

    /** The binding's delegated property, under both names the listeners use. */
    public static final kotlin.reflect.KProperty[] propertyDelegates = {
            CommonUtils.kotlinClassOf(SubscriptionsFragment.class, "getBinding()Lapp/databinding/SubscriptionsFragmentBinding;")
    };
    public static final kotlin.reflect.KProperty[] delegatedProperties = propertyDelegates;

    /** Set by the injector (MembersInjector kind 27). */
    public ViewModelProvider.Factory viewModelFactory;
    public final AutoClearedValueDelegate bindingDelegate = new AutoClearedValueDelegate(this);

    /** The host activity, kept from onAttach; the sheets are shown on its fragment manager. */
    public FragmentActivity callbacks;
    public SubscriptionAdapter subscriptionAdapter;
    public final SubscriptionsFragmentHolder priceListener = new SubscriptionsFragmentHolder(this);
    public final SubscriptionsMenuHandler currencyListener = new SubscriptionsMenuHandler(this);
    public final SubscriptionsMenuHandler dateListener = new SubscriptionsMenuHandler(this);
    public final SubscriptionsMenuHandler labelListener = new SubscriptionsMenuHandler(this);

    /** Height of the backdrop sheet, recorded by BackdropLayoutRunnable 0; -1 until measured. */
    public int selectedIndex = -1;
    public long lastClickTime;

    @Override
    public final void B(Context context) {
        super.B(context);
        callbacks = (FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SubscriptionsFragmentBinding binding = (SubscriptionsFragmentBinding) CommonUtils.inflateBinding(inflater, "inflater",
                inflater, R.layout.subscriptions_fragment, container, false, "inflate(...)");
        bindingDelegate.setValue(this, propertyDelegates[0], binding);
        binding.setLifecycleOwner(s());
        // The first binding pass switches on the period, order and mode: start from the view model's.
        binding.setBillingPeriod(getViewModel().billingPeriodFilter);
        binding.setOrderBy(getViewModel().orderBy);
        binding.setMode(getViewModel().listFilter);

        // Each code picks its branch in SubscriptionsClickListener.
        getBinding4().toolbar.setNavigationOnClickListener(new SubscriptionsClickListener(this, 0));
        // The header (subscriptions_header), the order selector and options of the backdrop, the
        // mode selector and the toolbar's total selector, under the binding's names.
        binding.content.setOnClickListener(new SubscriptionsClickListener(this, 1));
        binding.listContainer.setOnClickListener(new SubscriptionsClickListener(this, 2));
        binding.footer.setOnClickListener(new SubscriptionsClickListener(this, 3));
        // The count's total ("/ 12"), shown while a filter narrows the list, resets all filters.
        binding.noResultsLabel.setOnClickListener(new SubscriptionsClickListener(this, 4));
        binding.summaryCard.setOnClickListener(new SubscriptionsClickListener(this, 6));
        binding.statusFilter.setOnClickListener(new SubscriptionsClickListener(this, 7));
        // The total amount opens the totals by currency.
        binding.subscriptionBillingCycle.setOnClickListener(new SubscriptionsClickListener(this, 5));

        // The sheet's height is known only after layout.
        getBinding4().bottomBar.post(new BackdropLayoutRunnable(this, 0));
        return binding.getRoot();
    }

    @Override
    public final void P(View view) {
        // Observers, adapter and swipe handling are set up on the view's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(s()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionsLoaderCoroutine(this, null));
    }

    @Override
    public final void L() {
        super.L();
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, CommonUtils.analyticsBundle(FirebaseAnalytics.Param.SCREEN_NAME,
                "SubscriptionsFragment", FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity"));
    }

    public final SubscriptionsViewModel getViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SubscriptionsViewModel.class);
    }

    public final SubscriptionsFragmentBinding getBinding() {
        return (SubscriptionsFragmentBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    public final MainScreenBinding3 getBinding4() {
        return getBinding();
    }

    /** True when the last accepted click was less than 500 ms ago; only accepted clicks move the window. */
    public final boolean isClickThrottled() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /** Collapses the backdrop sheet and lays its content out again for the collapsed state. */
    public final void resetBottomSheet() {
        BottomSheetBehavior.from(getBinding4().bottomBar).setState(BottomSheetBehavior.STATE_COLLAPSED);
        getBinding4().bottomBar.post(new BackdropLayoutRunnable(this, 1));
    }

    /** Drops the subscription filters and reloads the subscriptions. */
    public final void clearAllFilters() {
        clear(getViewModel().subscriptionFilter);
        getViewModel().resetSubscriptionFilter();
        updateFilterFlag();
    }

    /** Drops the income filters and reloads the incomes. */
    public final void clearPendingFilters() {
        clear(getViewModel().incomeFilter);
        getViewModel().resetIncomeFilter();
        updateFilterFlag();
    }

    private static void clear(SubscriptionSearchCriteria filter) {
        filter.getRegions().clear();
        filter.getCurrencies().clear();
        filter.getLabels().clear();
        filter.getPaymentMethods().clear();
    }

    /** Marks the filter button while any chip of either list is selected. */
    public final void updateFilterFlag() {
        getBinding().setAnyFilterActive(isFiltered(getViewModel().subscriptionFilter) || isFiltered(getViewModel().incomeFilter));
    }

    /** Records the backdrop sheet's height again, as its chip groups have been rebuilt. */
    public final void refreshFilters() {
        getBinding4().bottomBar.post(new BackdropLayoutRunnable(this, 0));
    }

    private static boolean isFiltered(SubscriptionSearchCriteria filter) {
        return !filter.getRegions().isEmpty() || !filter.getCurrencies().isEmpty()
                || !filter.getLabels().isEmpty() || !filter.getPaymentMethods().isEmpty();
    }

    /** Rebuilds the shown list from the view model's current lists and mode, and the filter chips. */
    public final void refreshContent() {
        showItems(getViewModel().buildDisplayList(getViewModel().getVisibleSubscriptions()));
        bindFilterChips();
    }

    /**
     * Hands the backdrop's chip groups the counts of the shown lists (currencies, labels, payment
     * methods and regions, as the view model keeps them with each one's checked flag).
     */
    public final void bindFilterChips() {
        SubscriptionsViewModel viewModel = getViewModel();
        boolean subscriptions = viewModel.listFilter != SubscriptionMode.INCOME;
        boolean incomes = viewModel.listFilter != SubscriptionMode.EXPENSES;
        HashMap none = new HashMap();
        SubscriptionsFragmentBinding binding = getBinding();
        binding.mfilterHandler = labelListener;
        binding.setCurrencyMap(SubscriptionsViewModel.mergeCounts(subscriptions ? viewModel.getSubscriptionsByCurrencyId() : none,
                incomes ? viewModel.getIncomeByLabel() : none));
        binding.setNameMap(SubscriptionsViewModel.mergeCounts(subscriptions ? viewModel.getSubscriptionsByPaymentMethod() : none,
                incomes ? viewModel.getIncomeByPaymentMethod() : none));
        binding.setPopularityMap(SubscriptionsViewModel.mergeCounts(subscriptions ? viewModel.getSubscriptionsByRegion() : none,
                incomes ? viewModel.getIncomeByRegion() : none));
        binding.setRecurrenceMap(SubscriptionsViewModel.mergeCounts(subscriptions ? viewModel.getSubscriptionsByCurrency() : none,
                incomes ? viewModel.getIncomeByCurrency() : none));
    }

    public final void showItems(List items) {
        if (subscriptionAdapter != null) {
            subscriptionAdapter.submitList(items);
        }
        getBinding().setTotalCount(items != null ? items.size() : 0);
        // The header's total runs from the shown value to the new one.
        ValueAnimator totalAnimator = ValueAnimator.ofObject(new DoubleEvaluator(), getBinding().mtotalAmount,
                getViewModel().calculateTotal(getViewModel().getVisibleSubscriptions(), true, false));
        totalAnimator.addUpdateListener(new SubscriptionsAnimationListener(this, 0));
        totalAnimator.start();
    }

    /** Evaluates the total's animation between two doubles. */
    private static final class DoubleEvaluator implements TypeEvaluator<Double> {
        @Override
        public Double evaluate(float fraction, Double start, Double end) {
            return start + fraction * (end - start);
        }
    }
}
