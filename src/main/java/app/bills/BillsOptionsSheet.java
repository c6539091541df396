/*
 * Bottom sheet of actions for one BillWithSubscription. D binds the item, a BillsFragmentHelper
 * and the dialog kept by g0 into the generated binding, then adapts two entries: the third card
 * either shows all bills again or filters the list to this item, depending on the bills screen's
 * mode, and the second image changes for bills that are not pending. As in the mode sheet, M saves
 * auto_dismiss and C dismisses any instance restored with it.
 */
package app.bills;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.databinding.PlanCardsBinding;
import app.databinding.BillsOptionsBinding;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.PaymentStatus;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import i9.c_2;

public final class BillsOptionsSheet extends a8.h_2 {

    public static final int DEFAULT_MODE = 0;

    public final BillWithSubscription subscription;
    public final BillsFragmentHelper callback;

    public PlanCardsBinding binding;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BillsOptionsSheet(BillWithSubscription subscription, BillsFragmentHelper callback) {
        this.subscription = subscription;
        this.callback = callback;
    }

    public BillsOptionsSheet() {
        this(null, null);
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);

        // A sheet restored from saved state is closed right away.
        if (savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false)) {
            e0();
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (PlanCardsBinding) CommonUtils.inflateBinding(inflater, "inflater",
                inflater, R.layout.bills_fragment_options_sheet, container, false,
                "inflate(...)");

        // Binding fields are set with distinct dirty bits and ids: the item uses bit 4 and id 7,
        // the helper bit 1 and id 13, and the dialog bit 2 and id 26.
        BillsOptionsBinding subscriptionBinding = (BillsOptionsBinding) getBinding();
        subscriptionBinding.subscriptionItem = subscription;
        synchronized (subscriptionBinding) {
            subscriptionBinding.mDirtyFlags |= 4L;
        }
        subscriptionBinding.b(7);
        subscriptionBinding.m();

        BillsOptionsBinding callbackBinding = (BillsOptionsBinding) getBinding();
        callbackBinding.priceViewModel = callback;
        synchronized (callbackBinding) {
            callbackBinding.mDirtyFlags |= 1L;
        }
        callbackBinding.b(13);
        callbackBinding.m();

        BillsOptionsBinding dialogBinding = (BillsOptionsBinding) getBinding();
        // dialog is null here unless g0 has already stored one.
        dialogBinding.iconStyle = dialog;
        synchronized (dialogBinding) {
            dialogBinding.mDirtyFlags |= 2L;
        }
        dialogBinding.b(26);
        dialogBinding.m();

        BillsFragmentHelper _callback = callback;
        c_2.p(_callback);
        // In SPECIAL_DATES mode the third card gets kind 0, which calls showAllBills, and
        // imageFirst switches to the show-all icon; in any other mode it gets kind 1, which
        // filters the bills list to this item.
        if (_callback.fragment.getViewModel().billsMode == ViewState.SPECIAL_DATES) {
            getBinding().cardThird.setOnClickListener(new OptionsClickListener(this, 0));
            getBinding().imageFirst.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(W(), R.drawable.show_all_bills));
        } else {
            getBinding().cardThird.setOnClickListener(new OptionsClickListener(this, 1));
        }

        BillWithSubscription _subscription = subscription;
        c_2.p(_subscription);
        // Any status other than PENDING, such as PAID, swaps in the schedule icon; pending bills
        // keep the layout's image.
        if (_subscription.getBill().getStatus() != PaymentStatus.PENDING) {
            getBinding().imageSecond.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(W(), R.drawable.ic_schedule_black_24dp));
        }

        return getBinding().e;
    }

    @Override   // Log analytics event.
    public final void L() {
        super.L();

        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // The screen name logged here is BillsOptionsBottomSheet.
        Bundle bundle = CommonUtils.analyticsBundle(FirebaseAnalytics.Param.SCREEN_NAME,
                "BillsOptionsBottomSheet",
                FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final Dialog g0(Bundle savedInstanceState) {

        Dialog d = super.g0(savedInstanceState);
        // Kept so D can give the dialog to the binding and OptionsClickListener can dismiss it.
        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) d;

        return d;
    }

    /**
     * Returns the binding field assigned in D.
     */
    public final PlanCardsBinding getBinding() {
        PlanCardsBinding _binding = binding;
        if (_binding == null)
            c_2.k0("binding");
        return _binding;
    }
}
