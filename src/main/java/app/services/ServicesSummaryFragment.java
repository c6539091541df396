package app.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.v_2;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.transition.TransitionManager;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Discount;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.NotificationType;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.Subscription;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.List;

import animation.ContainerTransform;
import app.advices.CommonUtils;
import app.databinding.ServicesSummaryBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.ui.common.ViewBindingsKt;
import coroutines.CoroutineLauncher;
import kotlin.reflect.KProperty;

/**
 * Last step of the service catalog: the chosen plan with the sign-up date (required), notes,
 * labels, payment method, taxes, sharing, reminders, discount and automatic payments, saved as a
 * subscription (action 11) or opened in the full editor (action 13). The navigator must assign
 * presetSubscription, presetRegion and presetPlan before the view is created.
 */
public final class ServicesSummaryFragment extends v_2 {

    public static final KProperty[] DELEGATED_PROPERTIES = {CommonUtils.kotlinClassOf(ServicesSummaryFragment.class, "getBinding()Lapp/databinding/ServicesSummaryBinding;")};

    /** The services navigator, under the two names the actions and updaters read it by. */
    public final NavigationActions calculatorProvider;
    public final NavigationActions viewModel;

    public final AutoClearedValueDelegate bindingDelegate;
    /** Takes the pickers' results (taxes, sharing, reminders, discount, labels, payment). */
    public final ServicesSummaryUpdater discountState;
    /** Duration of the row animations. */
    public final long debounceDelay = 150L;

    public PresetSubscriptionWithRegionsAndPlans presetSubscription;
    public PresetRegion presetRegion;
    public PresetPlanWithCurrency presetPlan;
    public FragmentActivity hostActivity;

    /** Sign-up date in the picker's millis; null until picked. */
    public Long startMillis;
    /** Reminder type and its value. */
    public NotificationType reminderType;
    public Integer selectedQuantity;
    /** People the subscription is shared among. */
    public int quantity = 1;
    /** Taxes in percent. */
    public double customAmount;
    /** Notes. */
    public String searchText = "";
    public List<Label> labels;
    /** The plan and the plans that follow it (its price history), rated for the score. */
    public List<PresetPlanWithCurrency> lastLabels;
    public PaymentMethod billingOption;
    public Discount discount;
    /** Automatic payments. */
    public boolean active;

    public ServicesSummaryFragment() {
        this(null);
    }

    public ServicesSummaryFragment(NavigationActions navigator) {
        this.calculatorProvider = navigator;
        this.viewModel = navigator;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
        this.discountState = new ServicesSummaryUpdater(this);
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        hostActivity = (FragmentActivity) context;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServicesSummaryBinding binding = (ServicesSummaryBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.services_summary, container, false, "inflate(...)");
        this.bindingDelegate.setValue(this, DELEGATED_PROPERTIES[0], binding);
        getBinding().primaryButton.setOnClickListener(new SubscriptionActionClickListener(this, 11));
        getBinding().secondaryButton.setOnClickListener(new SubscriptionActionClickListener(this, 13));
        getBinding().firstCard.setOnClickListener(new SubscriptionActionClickListener(this, 18));
        getBinding().secondCard.setOnClickListener(new SubscriptionActionClickListener(this, 16));
        getBinding().secondCardIcon.setOnClickListener(new SubscriptionActionClickListener(this, 17));
        getBinding().seventhCard.setOnClickListener(new SubscriptionActionClickListener(this, 9));
        getBinding().ninthCard.setOnClickListener(new SubscriptionActionClickListener(this, 4));
        getBinding().ninthCardIcon.setOnClickListener(new SubscriptionActionClickListener(this, 5));
        getBinding().tenthCard.setOnClickListener(new SubscriptionActionClickListener(this, 7));
        getBinding().eleventhCard.setOnClickListener(new SubscriptionActionClickListener(this, 2));
        getBinding().eleventhCardIcon.setOnClickListener(new SubscriptionActionClickListener(this, 3));
        getBinding().thirteenthCard.setOnClickListener(new SubscriptionActionClickListener(this, 20));
        getBinding().thirteenthCardIcon.setOnClickListener(new SubscriptionActionClickListener(this, 1));
        // The sign-up date row, the fix card (report wrong plan data) and the score card (price history).
        getBinding().twelfthCard.setOnClickListener(new SubscriptionActionClickListener(this, 15));
        getBinding().thirdCard.setOnClickListener(new SubscriptionActionClickListener(this, 0));
        getBinding().fourthCardView.setOnClickListener(new SubscriptionActionClickListener(this, 12));
        // The picked service, plan, cycle and amount.
        getBinding().sixthCardTitle.setText(presetSubscription.getPresetSubscription().getName());
        getBinding().fourthCardTitle.setText(presetPlan.getPresetPlan().getName());
        ViewBindingsKt.setBillingCycleTag(getBinding().thirdCardValue, presetPlan.getPresetPlan().getBillingCycle());
        ViewBindingsKt.setPresetPlanAmount(getBinding().thirdCardTitle, presetPlan);
        // The plan's chain of later prices: the save's intervals and the score (list selection, kind 0).
        ServicesLoader loader = new ServicesLoader(((ServicesNavigator) viewModel).getViewModel(), new PresetPlanWithRelations(presetPlan.getPresetPlan(), presetPlan.getCurrency(),
                new PresetRegionWithPresetSubscription(presetRegion, new PresetSubscriptionWithIcon(presetSubscription.getPresetSubscription(), presetSubscription.getIcon()))), new DateSelectionHandler(this, 0));
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(s()), null, 0, (scope, continuation) -> loader.load(continuation), 3);
        return getBinding().e;
    }

    @Override
    public final void L() {
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view",
                CommonUtils.bundleOf("screen_name", "ServicesSummaryFragment", "screen_class", "MainActivity"));
    }

    public final ServicesSummaryBinding getBinding() {
        return (ServicesSummaryBinding) this.bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /** The same binding, as the payment and label updaters name it. */
    public final ServicesSummaryBinding getBinding48() {
        return getBinding();
    }

    public final PresetPlanWithCurrency getPresetPlan2() {
        return presetPlan;
    }

    public final PresetSubscriptionWithRegionsAndPlans getPresetSubscription2() {
        return presetSubscription;
    }

    /** The chosen payment method. */
    public final PaymentMethod getPaymentMethod() {
        return billingOption;
    }

    /** The chosen labels, saved with the subscription. */
    public final List<Label> getSelectedLabels() {
        return labels;
    }

    /** A row's change from its title to its value, run by the caller. */
    public final ContainerTransform createTransition() {
        ContainerTransform transition = new ContainerTransform();
        transition.setDuration(debounceDelay);
        transition.setInterpolator(new FastOutSlowInInterpolator());
        return transition;
    }

    /**
     * The saved subscription's plan is followed (push topic of the plan) and counted in the preset
     * stats; the catalog closes.
     */
    public final void onSubscriptionSaved(Subscription subscription) {
        MainActivity activity = (MainActivity) hostActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            activity.deepLinkHandler.subscribeToPlanNew(presetPlan.getPresetPlan().getPresetPlanId(), 0L);
            activity.deepLinkHandler.schedulePresetStats(presetSubscription.getPresetSubscription().getPresetSubscriptionId());
            ((ServicesNavigator) calculatorProvider).dismissDialog();
        });
    }

    /** One chip per label, replacing the group's chips. */
    public static final void populateChips(ServicesSummaryFragment fragment, ChipGroup chipGroup, List<Label> labels) {
        chipGroup.removeAllViews();
        if (labels == null) {
            return;
        }
        for (Label label : labels) {
            Chip chip = new Chip(chipGroup.getContext());
            chip.setText(label.getName());
            chipGroup.addView(chip);
        }
    }

    public static final void bindLabelChips(ServicesSummaryFragment fragment, ChipGroup chipGroup, List<Label> labels) {
        populateChips(fragment, chipGroup, labels);
    }

    /** Shows the labels row's chips in place of its placeholder. */
    public static final void showLabelsValue(ServicesSummaryFragment fragment) {
        swap(fragment, fragment.getBinding().seventhCardValue, fragment.getBinding().tagChipGroup);
    }

    public static final void hideLabelsValue(ServicesSummaryFragment fragment) {
        swap(fragment, fragment.getBinding().tagChipGroup, fragment.getBinding().seventhCardValue);
    }

    public static final void expandPanel(ServicesSummaryFragment fragment) {
        showLabelsValue(fragment);
    }

    public static final void collapsePanel(ServicesSummaryFragment fragment) {
        hideLabelsValue(fragment);
    }

    /** Shows the payment row's value in place of its title. */
    public static final void showPaymentValue(ServicesSummaryFragment fragment) {
        swap(fragment, fragment.getBinding().tenthCardTitle, fragment.getBinding().tenthCardValue);
    }

    /** Hides the payment row's value again (the method was removed). */
    public static final void expandPanel3(ServicesSummaryFragment fragment) {
        swap(fragment, fragment.getBinding().tenthCardValue, fragment.getBinding().tenthCardTitle);
    }

    private static void swap(ServicesSummaryFragment fragment, View from, View to) {
        ContainerTransform transition = fragment.createTransition();
        transition.startView = from;
        transition.endView = to;
        transition.addTarget(to);
        TransitionManager.beginDelayedTransition(fragment.getBinding().tagLayout, transition);
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
    }

    /** The bills of the first months are shown again for the chosen sign-up date and options. */
    public final void loadUpcomingPayments() {
        getBinding().detailsLayout.setVisibility(startMillis == null ? View.GONE : View.VISIBLE);
    }

    public final void refreshSummary() {
        loadUpcomingPayments();
    }

    public final void updateInfoMargins() {
        getBinding().tagLayout.requestLayout();
    }

    public final void updateDiscountMargin() {
        getBinding().tagLayout.requestLayout();
    }
}
