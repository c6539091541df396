/*
 * Handles the two actions on one payment row, picked by the action code: code 0 opens an edit
 * dialog for the payment, and any other code asks the user to confirm its deletion. Both reach the
 * AddPaymentDialog through the row holder's callback, which is cast to DelegatingCallback. Both do
 * nothing when AddPaymentDialog.isRapidClick reports a rapid click.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bills.BillsEditDialogFragment;
import app.bills.SettingsDialogClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.SubscriptionIncomePrice;

public final class PaymentActionListener implements View.OnClickListener {
    public final int action;
    public final PaymentViewHolder owner;
    public final SubscriptionIncomePrice payment;

    public PaymentActionListener(PaymentViewHolder paymentViewHolder, SubscriptionIncomePrice subscriptionIncomePrice, int i) {
        this.action = i;
        this.owner = paymentViewHolder;
        this.payment = subscriptionIncomePrice;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        SubscriptionIncomePrice subscriptionIncomePrice = this.payment;
        PaymentViewHolder paymentViewHolder = this.owner;
        switch (i) {
            case 0:
                i9.c_2.r(paymentViewHolder, "this$0");
                i9.c_2.r(subscriptionIncomePrice, "$payment");
                // The holder's callback must be a DelegatingCallback or the cast throws; getClass
                // also throws on a null callback before the delegate is read.
                DelegatingCallback callback2 = (DelegatingCallback) paymentViewHolder.callback;
                callback2.getClass();
                AddPaymentDialog this$0 = callback2.delegate;
                if (AddPaymentDialog.isRapidClick(this$0)) {
                    return;
                }
                PaymentTarget repeatIds = this$0.args;
                Currency currency2;
                // The currency comes from the payment target's subscription when args and that
                // currency both exist. Otherwise the price source is cast to IrregularPriceUpdater
                // and its getSubscription value is used.
                if (repeatIds == null || (currency2 = repeatIds.subscription.getCurrency()) == null) {
                    PriceSource source = this$0.source;
                    i9.c_2.p(source);
                    currency2 = ((IrregularPriceUpdater) source).getSubscription();
                }
                // The edit dialog is seeded with the payment's date, amount and status plus the
                // chosen currency. Its last argument, an IncomeUpdateLambda, carries the payment
                // dialog, the payment and the callback.
                DialogFragment editDialog = new BillsEditDialogFragment(subscriptionIncomePrice.getDate(), subscriptionIncomePrice.getAmount(), currency2, subscriptionIncomePrice.getStatus(), null, null, new IncomeUpdateLambda(this$0, subscriptionIncomePrice, callback2));
                FragmentActivity main2 = this$0.host;
                FragmentManager mgr;
                // Without a host activity or fragment manager, the edit dialog is built but never
                // shown.
                if (main2 != null && (mgr = main2.getSupportFragmentManager()) != null) {
                    editDialog.show(mgr, "BillsEditDialogFragment");
                    return;
                }
                return;
            default:
                i9.c_2.r(paymentViewHolder, "this$0");
                i9.c_2.r(subscriptionIncomePrice, "$payment");
                DelegatingCallback callback3 = (DelegatingCallback) paymentViewHolder.callback;
                callback3.getClass();
                AddPaymentDialog this$02 = callback3.delegate;
                if (AddPaymentDialog.isRapidClick(this$02)) {
                    return;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this$02.requireContext());
                builder.setTitle(this$02.getString(R.string.BILLS_DELETE_PAYMENT));
                builder.setMessage(this$02.getString(R.string.BILLS_DELETE_PAYMENT_QUESTION));
                builder.setNegativeButton(this$02.getString(R.string.COMMON_STRING_CANCEL), new SettingsDialogClickListener(10));
                // Only the positive button acts on the payment, through
                // PaymentRemoveClickListener; the cancel button gets a SettingsDialogClickListener
                // with code 10.
                builder.setPositiveButton(this$02.getString(R.string.COMMON_STRING_DELETE), new PaymentRemoveClickListener(this$02, subscriptionIncomePrice, callback3));
                builder.show();
                return;
        }
    }
}
