/*
 * Bottom sheet that hands a BillsModeSource, a listener and its own dialog to a generated data
 * binding. g0 keeps the created dialog and D copies it into the binding, so g0 must already have
 * run for the binding to get a dialog. M always saves auto_dismiss as true and C reads it back, so
 * a sheet recreated from saved state dismisses itself.
 */
package app.bills;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsanor.subx.R;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.advices.CommonUtils;
import app.databinding.StateBaseBinding;
import app.databinding.FilterBarBinding;

public final class BillsModeSheet extends a8.h_2 {

    public final BillsModeSource mode;
    public final BillsFragmentListener callback;

    public StateBaseBinding binding;

    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BillsModeSheet(BillsModeSource mode, BillsFragmentListener callback) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * The no-argument form shows ALL with no listener.
     */
    public BillsModeSheet() {
        this(BillsModeSource.ALL, null);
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

        binding = (StateBaseBinding) CommonUtils.inflateBinding(inflater, "inflater",
                inflater, R.layout.bills_fragment_mode_sheet, container, false,
                "inflate(...)");

        // Setup the data binding.
        FilterBarBinding bindingImpl = (FilterBarBinding) binding;
        bindingImpl.formState = mode;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.b(11);
        bindingImpl.m();

        bindingImpl.formStore = callback;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.b(13);
        bindingImpl.m();

        // The dialog uses bit 1 and id 26; it is still null here unless g0 has stored one.
        bindingImpl.viewModel = dialog;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.b(26);
        bindingImpl.m();

        return binding.e;


    }

    @Override   // Log analytics event.
    public final void L() {
        super.L();

        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // The screen name logged here is BillsModeBottomSheet, not the class name.
        Bundle bundle = CommonUtils.analyticsBundle(FirebaseAnalytics.Param.SCREEN_NAME,"BillsModeBottomSheet",
                FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        // Set on every save, so C treats any restored instance as one to dismiss.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final Dialog g0(Bundle savedInstanceState) {

        Dialog d = super.g0(savedInstanceState);
        // The cast assumes the superclass creates an com.google.android.material.bottomsheet.BottomSheetDialog. The dialog is kept so D can hand it
        // to the binding.
        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) d;

        return d;
    }
}
