/*
 * Bottom sheet for choosing a sort order. g0 keeps the created Dialog as an ActionHandler. D
 * inflates the layout and gives the binding the current order, the menu callback and that handler,
 * so D needs dialog to have been set by g0 beforehand. As in the notifications dialog, M saves
 * auto_dismiss true, C calls e0 when that flag is restored, and L sets R_2 and logs a screen_view.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.OrderOptionsBinding;
import app.databinding.SubscriptionDetailBinding;
import app.advices.CommonUtils;
import app.sheet.ActionHandler;
import app.base.BaseBottomSheet;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.SortOrder;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class SubscriptionsOrderBySheet extends BaseBottomSheet {
    public final SortOrder order;
    public final SubscriptionsMenuHandler callback;

    public SubscriptionDetailBinding binding;

    public ActionHandler dialog;

    /**
     * The no-argument form defaults to NAME order with no callback.
     */
    public SubscriptionsOrderBySheet() { this(SortOrder.NAME, null); }

    public SubscriptionsOrderBySheet(SortOrder order, SubscriptionsMenuHandler callback) {
        super();
        i9.c_2.r(order, "order");
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Dismiss when restored from a saved state
        boolean autoDismiss = savedInstanceState != null && savedInstanceState.getBoolean("auto_dismiss", false);
        if (autoDismiss) {
            this.e0();
        }
    }

    @Override
    public final View D(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        // binding is assigned here and reused for each cast below, so the layout must inflate to
        // an OrderOptionsBinding.
        this.binding = (SubscriptionDetailBinding) CommonUtils.inflateBinding(inflater, "inflater", inflater, R.layout.subscriptions_fragment_orderby_sheet, container, false, "inflate(...)");

        SortOrder selectedSort = this.order;
        OrderOptionsBinding optionsBinding = (OrderOptionsBinding) this.binding;
        optionsBinding.subscription = selectedSort;
        synchronized(optionsBinding) {
            // Each value gets its own dirty bit before b and m run with its id: 2 for the order, 4
            // for the callback and 1 for the dialog handler.
            optionsBinding.dirtyFlags |= 2L;
        }
        optionsBinding.b(57);
        optionsBinding.m();

        SubscriptionsMenuHandler callback0 = this.callback;
        OrderOptionsBinding optionsBinding2 = (OrderOptionsBinding) this.binding;
        optionsBinding2.theme = callback0;
        synchronized(optionsBinding2) {
            optionsBinding2.dirtyFlags |= 4L;
        }
        optionsBinding2.b(13);
        optionsBinding2.m();

        ActionHandler dialog0 = this.dialog;
        // A null dialog here ends D with an exception, so g0 must have stored the dialog first.
        if (dialog0 == null) {
            i9.c_2.k0("dialog");
            throw null;
        }
        OrderOptionsBinding optionsBinding3 = (OrderOptionsBinding) this.binding;
        optionsBinding3.formModel = dialog0;
        synchronized(optionsBinding3) {
            optionsBinding3.dirtyFlags |= 1L;
        }
        optionsBinding3.b(26);
        optionsBinding3.m();
        return this.binding.e;
    }

    @Override
    public final void L() {
        R_2 = true;

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("screen_view",
                CommonUtils.analyticsBundle("screen_name", "SubscriptionsOrderByBottomSheet", "screen_class", "MainActivity"));
    }

    @Override
    public final void M(Bundle outState) {
        super.M(outState);
        outState.putBoolean("auto_dismiss", true);
    }

    @Override
    public final Dialog g0(Bundle savedInstanceState) {
        Dialog dialog0 = super.g0(savedInstanceState);
        // The cast requires the superclass to return an ActionHandler; the stored value is what D
        // binds as formModel.
        this.dialog = (ActionHandler) dialog0;
        return dialog0;
    }
}
