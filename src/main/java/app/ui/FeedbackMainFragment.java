/*
 * Builds a feedback screen whose options depend on whether the user is pro and on the plan shown.
 * D inflates the layout, stores the binding in an auto-cleared delegate, marks six titles selected
 * and wires eight click targets to FeedbackOptionClickListener with codes 0 to 7. It then shows
 * either the pro layout, which has only the first card, or the non-pro layout. In the non-pro
 * layout the subscribe and discount options appear only when the plan supplies a URL or a
 * discount. A feedback type already chosen in feedbackArgs is marked with its icon and enables the
 * action button, and L logs a screen_view analytics event.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.databinding.SubscriptionRowsBinding;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class FeedbackMainFragment extends androidx.fragment.app.v_2 {
    /**
     * Single-entry property array; index 0 is the key passed to the binding delegate's getValue
     * and setValue.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates = {CommonUtils.kotlinClassOf(FeedbackMainFragment.class, "getBinding()Lcom/garsanor/subx/databinding/FeedbackMainBinding;")};
    /**
     * D stores the binding here before its first getBinding call; the delegate is created with
     * this fragment as its owner.
     */
    public final AutoClearedValueDelegate bindingDelegate;
    public final FeedbackArgs feedbackArgs;
    /**
     * Unboxed in D, so it must be non-null by then; the no-arg constructor leaves it, plan and
     * feedbackArgs null.
     */
    public final Boolean isProUser;
    public long startTime;
    /**
     * Read only in the non-pro branch of D, where it is dereferenced and so must be non-null.
     */
    public final PresetPlanWithRelations plan;

    public FeedbackMainFragment() {
        this(null, null, null);
    }

    public FeedbackMainFragment(PresetPlanWithRelations presetPlanWithRelations, Boolean bool, FeedbackArgs feedbackArgs) {
        this.plan = presetPlanWithRelations;
        this.isProUser = bool;
        this.feedbackArgs = feedbackArgs;
        this.bindingDelegate = new AutoClearedValueDelegate(this);
    }

    public final SubscriptionRowsBinding getBinding() {
        return (SubscriptionRowsBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String subscribeUrl;
        SubscriptionRowsBinding inflateBinding = (SubscriptionRowsBinding) CommonUtils.inflateBinding(layoutInflater, "inflater", layoutInflater, R.layout.feedback_main, viewGroup, false, "inflate(...)");
        // Must come before every getBinding() below, since they all read the value stored here.
        this.bindingDelegate.setValue(this, propertyDelegates[0], inflateBinding);
        getBinding().sixthTitle.setSelected(true);
        getBinding().fourthTitle.setSelected(true);
        getBinding().fifthTitle.setSelected(true);
        getBinding().thirdTitle.setSelected(true);
        getBinding().secondTitle.setSelected(true);
        getBinding().firstTitle.setSelected(true);
        // The integer is the listener's action code: 0 for the icon, 1 to 6 for the option views
        // in the order set here, 7 for the action button.
        getBinding().iconView.setOnClickListener(new FeedbackOptionClickListener(this, 0));
        getBinding().sixthCard.setOnClickListener(new FeedbackOptionClickListener(this, 1));
        getBinding().fourthCard.setOnClickListener(new FeedbackOptionClickListener(this, 2));
        getBinding().feedbackOptionSubscribe.setOnClickListener(new FeedbackOptionClickListener(this, 3));
        getBinding().feedbackOptionDiscount.setOnClickListener(new FeedbackOptionClickListener(this, 4));
        getBinding().secondCard.setOnClickListener(new FeedbackOptionClickListener(this, 5));
        getBinding().firstCard.setOnClickListener(new FeedbackOptionClickListener(this, 6));
        getBinding().actionButton.setOnClickListener(new FeedbackOptionClickListener(this, 7));
        Boolean bool = this.isProUser;
        i9.c_2.p(bool);
        // Visibility 8 is GONE and 0 is VISIBLE: a pro user sees only firstCard, and the other
        // five options are removed from the layout.
        if (bool.booleanValue()) {
            getBinding().sixthCard.setVisibility(8);
            getBinding().fourthCard.setVisibility(8);
            getBinding().feedbackOptionSubscribe.setVisibility(8);
            getBinding().feedbackOptionDiscount.setVisibility(8);
            getBinding().secondCard.setVisibility(8);
            getBinding().firstCard.setVisibility(0);
        } else {
            getBinding().sixthCard.setVisibility(0);
            getBinding().fourthCard.setVisibility(0);
            PresetPlanWithRelations presetPlanWithRelations = this.plan;
            i9.c_2.p(presetPlanWithRelations);
            // The plan's own URL wins, then the region's, then the subscription's
            String subscribeUrl2 = presetPlanWithRelations.getPresetPlan().getSubscribeUrl();
            // Fallback order: a null plan URL falls back to the region's, and a null region URL to
            // the subscription's; for example, plan null and region "r" yields "r". An empty
            // string is not null, so an empty plan URL stops the fallback and hides the option.
            if (subscribeUrl2 == null) {
                subscribeUrl = presetPlanWithRelations.getPresetRegion().getPresetRegion().getSubscribeUrl();
                if (subscribeUrl == null) {
                    subscribeUrl = presetPlanWithRelations.getPresetRegion().getPresetSubscription().getPresetSubscription().getSubscribeUrl();
                }
            } else {
                subscribeUrl = subscribeUrl2;
            }
            View view = getBinding().feedbackOptionSubscribe;
            i9.c_2.q(view, "feedbackOptionSubscribe");
            boolean z = true;
            // z stays true, which hides the option, for a null or empty URL; any other string
            // shows it.
            if (!(subscribeUrl == null || subscribeUrl.length() == 0)) {
                z = false;
            }
            view.setVisibility(!z ? 0 : 8);
            View view2 = getBinding().feedbackOptionDiscount;
            i9.c_2.q(view2, "feedbackOptionDiscount");
            // Shown only when the plan has a non-null discount, whatever its value.
            view2.setVisibility(presetPlanWithRelations.getPresetPlan().getDiscount() != null ? 0 : 8);
            getBinding().secondCard.setVisibility(0);
            getBinding().firstCard.setVisibility(8);
        }
        FeedbackArgs feedbackArgs2 = this.feedbackArgs;
        if (feedbackArgs2 != null) {
            // feedbackType is a string code; null skips both the icon marking and the button
            // enabling below.
            String str = feedbackArgs2.details.feedbackType;
            if (str != null) {
                // Mark the option that was already chosen
                switch (str) {
                    // Each known code shows exactly one icon: "0" sixth, "1" fourth, "2" fifth,
                    // "3" second, "4" first, "5" third, so the icon order differs from the code
                    // order.
                    case "0":
                        getBinding().sixthIcon.setVisibility(0);
                        getBinding().fourthIcon.setVisibility(8);
                        getBinding().fifthIcon.setVisibility(8);
                        getBinding().thirdIcon.setVisibility(8);
                        getBinding().secondIcon.setVisibility(8);
                        getBinding().firstIcon.setVisibility(8);
                        break;
                    case "1":
                        getBinding().sixthIcon.setVisibility(8);
                        getBinding().fourthIcon.setVisibility(0);
                        getBinding().fifthIcon.setVisibility(8);
                        getBinding().thirdIcon.setVisibility(8);
                        getBinding().secondIcon.setVisibility(8);
                        getBinding().firstIcon.setVisibility(8);
                        break;
                    case "2":
                        getBinding().sixthIcon.setVisibility(8);
                        getBinding().fourthIcon.setVisibility(8);
                        getBinding().fifthIcon.setVisibility(0);
                        getBinding().thirdIcon.setVisibility(8);
                        getBinding().secondIcon.setVisibility(8);
                        getBinding().firstIcon.setVisibility(8);
                        break;
                    case "3":
                        getBinding().sixthIcon.setVisibility(8);
                        getBinding().fourthIcon.setVisibility(8);
                        getBinding().fifthIcon.setVisibility(8);
                        getBinding().thirdIcon.setVisibility(8);
                        getBinding().secondIcon.setVisibility(0);
                        getBinding().firstIcon.setVisibility(8);
                        break;
                    case "4":
                        getBinding().sixthIcon.setVisibility(8);
                        getBinding().fourthIcon.setVisibility(8);
                        getBinding().fifthIcon.setVisibility(8);
                        getBinding().thirdIcon.setVisibility(8);
                        getBinding().secondIcon.setVisibility(8);
                        getBinding().firstIcon.setVisibility(0);
                        break;
                    case "5":
                        getBinding().sixthIcon.setVisibility(8);
                        getBinding().fourthIcon.setVisibility(8);
                        getBinding().fifthIcon.setVisibility(8);
                        getBinding().thirdIcon.setVisibility(0);
                        getBinding().secondIcon.setVisibility(8);
                        getBinding().firstIcon.setVisibility(8);
                        break;
                    // Any other code hides all six icons but still goes on to enable the button.
                    default:
                        getBinding().sixthIcon.setVisibility(8);
                        getBinding().fourthIcon.setVisibility(8);
                        getBinding().fifthIcon.setVisibility(8);
                        getBinding().thirdIcon.setVisibility(8);
                        getBinding().secondIcon.setVisibility(8);
                        getBinding().firstIcon.setVisibility(8);
                        break;
                }
                // Enabled and tinted with colorPrimaryAlt whenever feedbackType is non-null, even
                // for an unknown code that marks no icon.
                getBinding().actionButton.setEnabled(true);
                SubscriptionRowsBinding binding = getBinding();
                ColorStateList valueOf = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(W(), R.color.colorPrimaryAlt));
                binding.actionButton.setBackgroundTintList(valueOf);
            }
        }
        return getBinding().e;
    }

    @Override
    public final void L() {
        // Sets R_2 to true before logging the screen_view event with this fragment's name and
        // MainActivity as the screen class.
        R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "FeedbackMainFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void P(View view) {
        i9.c_2.r(view, "view");
        T();
        d0();
    }
}
