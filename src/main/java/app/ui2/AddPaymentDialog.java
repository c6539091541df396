/*
 * Shows a non-cancelable dialog that lists the price entries of a subscription or income item. It
 * is built either from a PaymentTarget (the record plus its SubscriptionsFragment) or from a
 * PriceSource backed by CustomIncomeFragment or CustomSubFragment. The constructor picks the
 * adapter's currency, and D inflates the layout and styles the dialog window. P sizes the content
 * to the screen and attaches the adapter; when a target is set, it also observes a database query
 * of the target's dated prices, then calls updateList. updateList puts an add row first for an
 * ACTIVE item, carrying the isLimitReached flag, and isRapidClick gives callers a 500 ms click
 * debounce.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import app.advices.CommonUtils;
import app.dao.IncomeDao;
import app.dao.IncomeQueryTask;
import app.dao.SubscriptionDao;
import app.dao.SubscriptionQueryTask;
import app.databinding.AddPaymentBinding;
import app.databinding.RecyclerListBinding;
import app.drawer.SortKeySelector;
import app.ui.MultiTypeListAdapter;
import app.ui.common.AutoClearedValueDelegate;
import app.tasks.TaskAwaiter;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.ItemType2;
import com.garsanor.subx.vo.SubscriptionIncomePrice;
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations;
import com.garsanor.subx.vo.SubscriptionStatus;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import java.util.ArrayList;
import java.util.Collection;

public final class AddPaymentDialog extends androidx.fragment.app.o_2 {
    /**
     * Set when the dialog opens for a stored record; P then queries that record's prices, and
     * isLimitReached reads the edition through the owner's activity.
     */
    public final PaymentTarget args;
    /**
     * Cast to IrregularPriceUpdater wherever it is read; updateList does nothing while it is null.
     */
    public final PriceSource source;
    /**
     * When non-null, isLimitReached uses this count instead of the size of the source's items; P
     * sets it back to null on every call.
     */
    public Integer selectedCount;
    public final AutoClearedValueDelegate binding;
    /**
     * Elapsed-realtime stamp of the last click that isRapidClick let through; it starts at 0.
     */
    public long lastClickTime;
    public final MultiTypeListAdapter adapter;
    public final DelegatingCallback priceListener;
    public androidx.fragment.app.FragmentActivity host;
    /**
     * Single property key under which D stores the auto-cleared binding and getBinding reads it.
     */
    public static final kotlin.reflect.KProperty[] bindingProperties = {CommonUtils.kotlinClassOf(AddPaymentDialog.class, "getBinding()Lcom/garsanor/subx/databinding/AddPaymentFragmentBinding;")};

    public AddPaymentDialog() {
        // Flag value 3 has bit 0 set, so both the target and the source end up null.
        this(null, 3);
    }

    /**
     * Only accepted clicks move the stamp. With clicks at 1000, 1400 and 1800 ms, 1000 passes,
     * 1400 is rejected (400 < 500), and 1800 passes (800 since 1000).
     */
    public static final boolean isRapidClick(AddPaymentDialog addPaymentDialog) {
        boolean v;
        if (SystemClock.elapsedRealtime() - addPaymentDialog.lastClickTime < 500L) {
            v = true;
        } else {
            addPaymentDialog.lastClickTime = SystemClock.elapsedRealtime();
            v = false;
        }
        return v;
    }

    @Override
    public final void B(Context context) {
        super.B(context);
        // Throws ClassCastException if the context passed in is not a FragmentActivity.
        this.host = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        boolean bl = false;
        if (bundle != null) {
            // A null bundle, or one without the key, leaves the flag false, so f0 runs only for a
            // bundle holding auto_dismiss true.
            boolean bl2 = bundle.getBoolean("auto_dismiss", false);
            bl = bl2;
        }
        // A dialog restored after recreation is dismissed right away
        if (bl) {
            this.f0(false, false);
        }
    }

    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must be stored in the delegate before the getBinding calls below.
        RecyclerListBinding recyclerListBinding = (RecyclerListBinding) CommonUtils.act(layoutInflater, "inflater", layoutInflater, R.layout.add_payment_fragment, viewGroup, false, "inflate(...)");
        kotlin.reflect.KProperty property = AddPaymentDialog.bindingProperties[0];
        this.binding.setValue(this, property, recyclerListBinding);
        // Each window step is skipped when w0 or its window is null.
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
            }
        }
        Dialog dimDialog = this.w0;
        if (dimDialog != null) {
            Window window = dimDialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.32f);
            }
        }
        Dialog featureDialog = this.w0;
        if (featureDialog != null) {
            Window window = featureDialog.getWindow();
            if (window != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE; the platform accepts requestFeature only
                // before the window's content is set.
                window.requestFeature(1);
            }
        }
        Dialog animatedDialog = this.w0;
        Window window;
        WindowManager.LayoutParams attributes;
        if (animatedDialog != null && (window = animatedDialog.getWindow()) != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }
        RecyclerListBinding boundBinding = this.getBinding();
        DelegatingCallback delegatingCallback = this.priceListener;
        // Throws ClassCastException unless the inflated binding is an AddPaymentBinding.
        AddPaymentBinding addPaymentBinding = (AddPaymentBinding) boundBinding;
        addPaymentBinding.viewModel = delegatingCallback;
        synchronized (addPaymentBinding) {
            addPaymentBinding.dirtyFlags |= 1L;
        }
        addPaymentBinding.b(13);
        addPaymentBinding.m();
        return this.getBinding().e;
    }

    @Override
    public final void L() {
        this.R_2 = true;
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                .logEvent("screen_view", CommonUtils.analyticsBundle("screen_name", "AddPaymentFragment", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
        // This is the flag C looks for when it gets the bundle back.
        bundle.putBoolean("auto_dismiss", true);
    }

    @Override
    public final void P(View view) {
        DisplayMetrics displayMetrics = CommonUtils.displayMetricsOf(view, "view");
        Activity activity = this.i();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    // When the activity, window manager and display are all available, their
                    // metrics overwrite those taken from the view.
                    display.getMetrics(displayMetrics);
                }
            }
        }
        // For example, a 1080×2400 screen with a 64 px width margin, a 200 px height margin and a
        // 1600 px cap gives width 1016 and height min(2200, 1600) = 1600.
        int n = displayMetrics.widthPixels - this.n().getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin);
        int n2 = displayMetrics.heightPixels - this.n().getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin);
        int n3 = this.n().getDimensionPixelSize(R.dimen.add_sub_dialog_max_height);
        ViewGroup.LayoutParams layoutParams = this.getBinding().layoutContent.getLayoutParams();
        layoutParams.height = n2 > n3 ? n3 : n2;
        layoutParams.width = n;
        this.getBinding().layoutContent.setLayoutParams(layoutParams);
        // Cleared so isLimitReached falls back to the source's item count until the count is
        // assigned again.
        this.selectedCount = null;
        this.k();
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        this.getBinding().recyclerItems.setLayoutManager(linearLayoutManager);
        this.getBinding().recyclerItems.setAdapter(this.adapter);
        PaymentTarget paymentTarget = this.args;
        if (paymentTarget != null) {
            SubscriptionIncomeWithRelations subscriptionIncomeWithRelations = paymentTarget.subscription;
            ItemType2 type = subscriptionIncomeWithRelations.getType();
            SubscriptionsFragment subscriptionsFragment = paymentTarget.owner;
            androidx.lifecycle.c0_2 liveData;
            // SUBSCRIPTION reads subscriptionprices; every other type reads incomeprices.
            if (type == ItemType2.SUBSCRIPTION) {
                SubscriptionsViewModel subscriptionViewModel = subscriptionsFragment.getViewModel();
                long id = subscriptionIncomeWithRelations.getId();
                SubscriptionDao subscriptionDao = subscriptionViewModel.subscriptionRepository.dao;
                // Selects the record's price rows that have a date and no position; the record id
                // is bound to parameter 1.
                v1.g0_2 query = v1.g0_2.d(1,
                        "SELECT * FROM subscriptionprices WHERE subscriptionFKId = ? AND date IS NOT NULL AND position IS NULL");
                query.Z(1, id);
                liveData = TaskAwaiter.toLiveData(subscriptionDao.database.e.b(new String[]{"subscriptionprices"}, false, new SubscriptionQueryTask(subscriptionDao, query, 5)), SortKeySelector.SUBSCRIPTION_PRICE_LIST);
            } else {
                SubscriptionsViewModel subscriptionViewModel = subscriptionsFragment.getViewModel();
                long id = subscriptionIncomeWithRelations.getId();
                IncomeDao incomeDao = subscriptionViewModel.getIncomeRepository().incomeDao;
                v1.g0_2 query = v1.g0_2.d(1,
                        "SELECT * FROM incomeprices WHERE incomeFKId = ? AND date IS NOT NULL AND position IS NULL");
                query.Z(1, id);
                liveData = TaskAwaiter.toLiveData(incomeDao.__db.e.b(new String[]{"incomeprices"}, false, new IncomeQueryTask(incomeDao, query, 4)), SortKeySelector.INCOME_PRICE_LIST);
            }
            androidx.lifecycle.LifecycleOwner lifecycleOwner = this.s();
            FragmentAction fragmentAction = new FragmentAction(this, 2);
            liveData.e(lifecycleOwner, new ObserverFunctionAdapter(2, fragmentAction));
        }
        // Runs even when a target is set; it returns early only when the source is null.
        this.updateList();
    }

    @Override
    public final Dialog g0(Bundle bundle) {
        Dialog dialog = super.g0(bundle);
        // Neither back nor a touch outside the window cancels the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public final RecyclerListBinding getBinding() {
        kotlin.reflect.KProperty property = AddPaymentDialog.bindingProperties[0];
        return (RecyclerListBinding) this.binding.getValue(this, property);
    }

    // Users without the PRO edition are limited to five entries
    public final boolean isLimitReached() {
        // Precondition: args or source is non-null. Without args, kind picks the fragment type: 0
        // means CustomIncomeFragment, anything else CustomSubFragment. Each path assumes its
        // activity is a MainActivity. A null edition counts as non-PRO.
        PriceSource priceSource = this.source;
        boolean bl = false;
        PaymentTarget paymentTarget = this.args;
        int n;
        if (paymentTarget != null) {
            // Throws ClassCastException if the owner's activity is not a MainActivity; n becomes 1
            // only when the edition read is PRO.
            Edition edition = (Edition) ((MainActivity) paymentTarget.owner.V()).deepLinkHandler.getViewModel().edition.d();
            if (edition == null || edition != Edition.PRO) {
                n = 0;
            } else {
                n = 1;
            }
        } else {
            IrregularPriceUpdater irregularPriceUpdater = (IrregularPriceUpdater) priceSource;
            int kind = irregularPriceUpdater.getKind();
            androidx.fragment.app.o_2 fragment = irregularPriceUpdater.getSource();
            switch (kind) {
                case 0:
                    {
                        Edition edition = (Edition) ((MainActivity) ((CustomIncomeFragment) fragment).V()).deepLinkHandler.getViewModel().edition
                                .d();
                        if (edition != null && edition == Edition.PRO) {
                            n = 1;
                            break;
                        }
                        n = 0;
                        break;
                    }
                default:
                    {
                        Edition edition = (Edition) ((MainActivity) ((CustomSubFragment) fragment).V()).deepLinkHandler.getViewModel().edition
                                .d();
                        if (edition != null && edition == Edition.PRO) {
                            n = 1;
                            break;
                        }
                        n = 0;
                        break;
                    }
            }
        }
        Integer count = this.selectedCount;
        int intValue;
        if (count != null) {
            intValue = count;
        } else {
            intValue = ((IrregularPriceUpdater) priceSource).getItems().size();
        }
        // True only for a non-PRO user with at least five entries: 5 or 7 gives true, 4 gives
        // false, and a PRO user is never limited.
        return n == 0 && intValue >= 5 ? true : bl;
    }

    public final void updateList() {
        PriceSource priceSource = this.source;
        if (priceSource == null) {
            return;
        }
        IrregularPriceUpdater irregularPriceUpdater = (IrregularPriceUpdater) priceSource;
        ArrayList arrayList = ma.n_2.o2((Collection) irregularPriceUpdater.getItems());
        if (arrayList.size() > 1) {
            CommonUtils.removeItemAt(23, arrayList);
        }
        int kind = irregularPriceUpdater.getKind();
        androidx.fragment.app.o_2 fragment = irregularPriceUpdater.getSource();
        SubscriptionStatus subscriptionStatus;
        switch (kind) {
            case 0:
                // Kind 0 is the income fragment and any other kind is the subscription fragment,
                // the same split as in isLimitReached.
                subscriptionStatus = ((CustomIncomeFragment) fragment).getViewModel().computeStatus();
                break;
            default:
                subscriptionStatus = ((CustomSubFragment) fragment).getViewModel().computeStatus();
                break;
        }
        if (subscriptionStatus == SubscriptionStatus.ACTIVE) {
            // The row with id -1 and a zero amount goes first. It holds isLimitReached's result as
            // of this call, and that result is not recomputed until updateList runs again.
            arrayList.add(0, new SubscriptionIncomePrice(-1L, -1L, Double.valueOf(0.0), null, null, null, Boolean.valueOf(this.isLimitReached()), null));
        }
        this.adapter.submitList(arrayList);
    }

    public AddPaymentDialog(PaymentTarget paymentTarget, PriceSource priceSource) {
        this.args = paymentTarget;
        this.source = priceSource;
        this.binding = TaskAwaiter.create(this);
        this.priceListener = new DelegatingCallback(this);
        Currency currency;
        // Currency comes from the target's subscription, then from the source's getSubscription(),
        // else null; a target whose currency is null also falls through to the source.
        if (paymentTarget == null || (currency = paymentTarget.subscription.getCurrency()) == null) {
            if (priceSource != null) {
                currency = ((IrregularPriceUpdater) priceSource).getSubscription();
            } else {
                currency = null;
            }
        }
        this.adapter = new MultiTypeListAdapter(this.priceListener, currency);
    }

    public AddPaymentDialog(PaymentTarget paymentTarget, int n) {
        // Bit 0 of n drops the target, and the source is always null here; for example, n = 3
        // gives (null, null) and n = 2 keeps the target.
        this((n & 1) != 0 ? null : paymentTarget, null);
    }
}
