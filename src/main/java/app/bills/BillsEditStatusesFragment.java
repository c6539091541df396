/*
 * Shows the payment status choices for a bill: D inflates the layout, stores the binding in an
 * auto-cleared delegate, attaches one StatusClickListener per choice and shows a check mark next
 * to the current status. Each listener passes its choice to the shared BillsEditHelper, and L logs
 * a screen view.
 */
package app.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.advices.CommonUtils;
import app.databinding.SubscriptionIconBinding;
import app.ui.common.AutoClearedValueDelegate;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.PaymentStatus;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import i9.c_2;

public final class BillsEditStatusesFragment extends androidx.fragment.app.v_2 {

    public static final kotlin.reflect.KProperty[] delegatedProperties = {
            CommonUtils.kotlinClassOf(BillsEditStatusesFragment.class, "getBinding()Lcom/garsanor/subx/databinding/BillsEditStatusesBinding;")
    };

    public final AutoClearedValueDelegate bindingProperty;

    public final BillsEditHelper viewModel;

    /**
     * Current status; it decides which mark is visible in D, and null hides both marks.
     */
    public PaymentStatus status;

    public BillsEditStatusesFragment(BillsEditHelper viewModel) {
        this.viewModel = viewModel;
        this.bindingProperty = new AutoClearedValueDelegate(this);
    }

    /**
     * Passes a null helper, which the StatusClickListener instances later read from viewModel.
     */
    public BillsEditStatusesFragment() {
        this(null);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SubscriptionIconBinding binding = (SubscriptionIconBinding) CommonUtils.inflateBinding(inflater, "inflater",
                inflater, R.layout.bills_edit_statuses, container, false,
                "inflate(...)");
        kotlin.reflect.KProperty property = delegatedProperties[0];
        bindingProperty.setValue(this, property, binding);

        // Kinds map to the status sent to the helper: primaryIcon sends null, secondaryCard sends
        // PENDING and primaryCard sends PAID.
        getBinding().primaryIcon.setOnClickListener(new StatusClickListener(this, 0));

        getBinding().secondaryCard.setOnClickListener(new StatusClickListener(this, 1));

        getBinding().primaryCard.setOnClickListener(new StatusClickListener(this, 2));

        // At most one mark is visible: tertiaryIcon for PENDING, secondaryIcon for PAID, and
        // neither for any other status or for null.
        getBinding().tertiaryIcon.setVisibility(status != null && status == PaymentStatus.PENDING ?
                View.VISIBLE : View.GONE);

        getBinding().secondaryIcon.setVisibility(status != null && status == PaymentStatus.PAID ?
                View.VISIBLE : View.GONE);

        return getBinding().e;
    }

    @Override   // Log analytics event.
    public final void L() {
        super.L();

        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // Logs SCREEN_VIEW with screen name BillsEditStatusesFragment and screen class
        // MainActivity.
        Bundle bundle = CommonUtils.analyticsBundle(FirebaseAnalytics.Param.SCREEN_NAME,"BillsEditStatusesFragment",
                FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void P(View view) {
        c_2.r(view, "view");
        T();
        d0();
    }

    /**
     * Returns the binding stored in D under the single property key.
     */
    public final SubscriptionIconBinding getBinding() {
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (SubscriptionIconBinding) bindingProperty.getValue(this, property);
    }
}
