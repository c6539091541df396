/*
 * Shows a dialog listing billing intervals from a ListenerAdapter, with a placeholder entry
 * inserted at the top. The constructor wires one ViewModelHolder into both the
 * MultiTypeListAdapter and the view binding. onCreateView inflates the layout and styles the
 * window, and P sizes the dialog, attaches the adapter to the RecyclerView and then calls
 * loadIntervals. onSaveInstanceState and C pass an "auto_dismiss" flag across recreation.
 * withAdjustedDates rebuilds a list so each interval ends the day before the next one starts, and
 * isRapidClick throttles taps through the shared lastClickTime field.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.advices.CommonUtils;
import app.databinding.AddIntervalBinding;
import app.databinding.ListBinding;
import app.ui.MultiTypeListAdapter;
import app.ui.common.AutoClearedValueDelegate;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import g9.m_2;
import i9.c_2;
import ma.n_2;
import app.ui.common.AutoClearedValueKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Dialog listing the billing intervals of the ListenerAdapter given to the constructor. Any instance
 * recreated from saved state closes itself at once, because the constructor fields are not
 * restored.
 */
public final class AddIntervalFragment extends androidx.fragment.app.o_2 {

    /**
     * Set in onAttach to the host context cast to FragmentActivity, so attaching to any other kind
     * of Context throws ClassCastException.
     */
    public androidx.fragment.app.FragmentActivity hostListener;
    /**
     * Elapsed-realtime millis of the last click accepted by isRapidClick. It starts at 0, so the
     * first click is accepted once the device has been up for at least 500 ms.
     */
    public long lastClickTime;

    public final AutoClearedValueDelegate binding;
    public final MultiTypeListAdapter adapter;
    /**
     * Shared by the adapter and the binding's viewModel, so list rows and the dialog layout work
     * with the same holder.
     */
    public final ViewModelHolder itemListener;
    /**
     * Null when built through the no-arg constructor. loadIntervals dereferences it, so only the
     * one-argument constructor gives a dialog that can load its list.
     */
    public final ListenerAdapter intervalsSource;

    public AddIntervalFragment() {
        this(null);
    }

    /**
     * The ViewModelHolder is created before the adapter because the adapter takes it. The source
     * is passed to the adapter as well.
     */
    public AddIntervalFragment(ListenerAdapter source) {
        intervalsSource = source;
        binding = AutoClearedValueKt.autoCleared(this);
        itemListener = new ViewModelHolder(this);
        adapter = new MultiTypeListAdapter(itemListener, source);
    }

    @Override
    public void onAttach(Context context) {
        c_2.r(context, "context");
        super.onAttach(context);
        hostListener = (androidx.fragment.app.FragmentActivity) context;
    }



    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Only a Bundle written by onSaveInstanceState carries this flag, so a fresh show with a
        // null Bundle stays open.
        boolean onRestore = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);
        if (onRestore) {
            // Close the dialog when it is recreated from saved state
            f0(false, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated binding is stored in the delegate under bindingProperties[0]. getBinding
        // reads it back by the same key, so this must come before any getBinding call below.
        ListBinding bindingRef = (ListBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.add_interval_fragment, container, false, "inflate(...)");
        binding.setValue(this, bindingProperties[0], bindingRef);
        // Each window step repeats the null checks on w0 and its window, so when either is null
        // the dialog keeps its default background, dim, title and animation.
        if (w0 != null && w0.getWindow() != null) {
            w0.getWindow().setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        }
        if (w0 != null && w0.getWindow() != null) {
            // Setting number for dimming fragment background
            // Value ranges from 0.0 (no dim) to 1.0 (full dim)
            w0.getWindow().setDimAmount(0.32F);
        }
        if (w0 != null && w0.getWindow() != null) {
            w0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        WindowManager.LayoutParams wlp = null;
        if (w0 != null && w0.getWindow() != null) wlp = w0.getWindow().getAttributes();
        // windowAnimations is set only when the attributes were obtained. Otherwise the dialog
        // keeps its default animations.
        if (wlp != null) wlp.windowAnimations = R.style.DialogAnimation;
        AddIntervalBinding binding = (AddIntervalBinding) getBinding();
        binding.viewModel = this.itemListener;
        // Bit 1 is ORed into mDirtyFlags under the binding's lock after viewModel is assigned,
        // marking that field as changed before b(13) and m() are called.
        synchronized(binding) {
            binding.mDirtyFlags |= 1L;
        }

        binding.b(13);
        binding.m();
        return this.getBinding().e;
    }

    @Override
    public void L() {
        // Flag the lifecycle callback as handled
        R_2 = true;
        // Logs a screen_view event to Firebase Analytics each time L runs, naming this dialog with
        // MainActivity as the screen class.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view", CommonUtils.analyticsBundle(
                "screen_name", "AddIntervalFragment",
                "screen_class", "MainActivity"
        ));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in C when the fragment is recreated, so the restored dialog closes.
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public void P(View view) {
        // The metrics start as the view's and are overwritten with the default display's only when
        // the activity, its window manager and the display are all present.
        DisplayMetrics displayMetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager manager = activity.getWindowManager();
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                }
            }
        }

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Size the dialog to the screen minus margins, capped at a maximum height
        final int WIDTH_MARGIN = getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        final int HEIGHT_MARGIN = getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin);
        int MAX_HEIGHT = getResources().getDimensionPixelSize(R.dimen.add_sub_dialog_max_height);
        // Example: a 1080x2000 screen with margins of 80 and 200 and a maximum of 1500 gives width
        // 1000 and height min(1800, 1500) = 1500. The width has no cap.
        screenWidth -= WIDTH_MARGIN;
        screenHeight -= HEIGHT_MARGIN;
        ViewGroup.LayoutParams layoutParams = this.getBinding().container1.getLayoutParams();
        layoutParams.height = screenHeight > MAX_HEIGHT ? MAX_HEIGHT : screenHeight;
        layoutParams.width = screenWidth;
        this.getBinding().container1.setLayoutParams(layoutParams);
        k();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. The adapter is attached
        // before loadIntervals submits the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        this.getBinding().recyclerList.setLayoutManager(layoutManager);
        this.getBinding().recyclerList.setAdapter(this.adapter);
        this.loadIntervals();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both the fragment and its dialog are made non-cancelable, and outside touches are
        // ignored, so neither the back key nor a tap around the dialog closes it.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Puts a placeholder at index 0 ahead of the source's items and hands the result to the
     * adapter. With an empty source, the adapter gets only the placeholder.
     */
    public final void loadIntervals() {
        ListenerAdapter intervalsSource = this.intervalsSource;
        c_2.p(intervalsSource);
        ArrayList<SubscriptionIncomeInterval> billingIntervals = n_2.o2((Collection) intervalsSource.getItems());
        if (billingIntervals.size() > 1) {
            CommonUtils.removeItemAt(19, billingIntervals);
        }
        // The placeholder has id and foreign key -1, amount 0.0 and null dates, and inserting it
        // at index 0 keeps it at the head of the list.
        SubscriptionIncomeInterval noInterval = new SubscriptionIncomeInterval(-1L, -1L, 0.0, null, null);
        billingIntervals.add(0, noInterval);
        adapter.submitList((java.util.List) billingIntervals);
    }

    /**
     * Builds new SubscriptionIncomeInterval objects for the result. Ids, foreign keys and amounts
     * carry over unchanged, and only the two dates are recomputed.
     */
    public static final ArrayList withAdjustedDates(AddIntervalFragment fragment, ArrayList<SubscriptionIncomeInterval> billingIntervals) {
        ArrayList<SubscriptionIncomeInterval> adjustedIntervals = new ArrayList<>();
        ArrayList<SubscriptionIncomeInterval> billingIntervalsList = n_2.o2(billingIntervals);
        if (billingIntervalsList.size() > 1) {
            CommonUtils.removeItemAt(20, billingIntervalsList);
        }
        int index = 0;

        for (Object item : billingIntervalsList) {
            // After this line, index already points at the following element, which the end-date
            // lookup below reads.
            int i = index++;
            if (i < 0) {
                m_2.h1();
                throw null;
            }
            SubscriptionIncomeInterval interval = (SubscriptionIncomeInterval) item;

            Calendar startCal = interval.getDateFrom();

            // End date becomes the day before the next interval's start (cloned to avoid mutation)
            Calendar endCal = interval.getDateTo();
            // Example: if this interval starts on day 1 and the next starts on day 15, the clone
            // of day 15 moves back one day, giving an end of day 14. A null next start gives a
            // null end.
            if (index <= m_2.t0(billingIntervalsList)) {
                Calendar nextFrom = billingIntervalsList.get(index).getDateFrom();
                endCal = (Calendar) (nextFrom != null ? nextFrom.clone() : null);
                if (endCal != null) {
                    endCal.add(Calendar.DAY_OF_MONTH, -1);
                }
            }

            // Set the first interval's start date to null, and last interval's end date to null
            Calendar adjustedFrom = i == 0 ? null : startCal;
            Calendar adjustedTo = i == m_2.t0(billingIntervalsList) ? null : endCal;

            SubscriptionIncomeInterval adjustedInterval = new SubscriptionIncomeInterval(interval.getId(), interval.getSubscriptionIncomeFKId(), interval.getAmount(), adjustedFrom, adjustedTo);
            adjustedIntervals.add(adjustedInterval);
        }
        if (adjustedIntervals.size() > 1) {
            CommonUtils.removeItemAt(21, adjustedIntervals);
        }
        return adjustedIntervals;
    }

    /**
     * Returns true without updating lastClickTime when under 500 ms have passed since the last
     * accepted click, so a burst of taps is measured from its first accepted tap. Example:
     * accepted at 1000, a tap at 1300 gives diff 300 and returns true. A tap at 1600 gives diff
     * 600, returns false, and lastClickTime becomes the fresh clock reading.
     */
    public static final boolean isRapidClick(AddIntervalFragment fragment) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long diff = elapsedRealtime - fragment.lastClickTime;
        if (diff < 500L) {
            return true;
        }
        fragment.lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Reads back from the delegate the binding that onCreateView stored.
     */
    public final ListBinding getBinding() {
        return (ListBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * This property reference is the key that both setValue and getValue pass to the delegate, so
     * both sides must use element 0.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = {
            CommonUtils.propertyReference(AddIntervalFragment.class,
                    "getBinding()Lcom/garsanor/subx/databinding/AddIntervalFragmentBinding;")
    };

}
