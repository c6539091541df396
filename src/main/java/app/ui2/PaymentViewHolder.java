/*
 * Row holder for one payment item. It keeps the item's binding, a currency, and the list callback
 * that PaymentActionListener casts to reach the payment dialog.
 */
package app.ui2;

import app.databinding.SubscriptionCardBinding2;
import app.recycler.BaseViewHolder;

import com.garsanor.subx.vo.Currency;

public final class PaymentViewHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final SubscriptionCardBinding2 binding;
    public final ListState callback;
    public final Currency currency;

    public PaymentViewHolder(SubscriptionCardBinding2 binding, ListState callback, Currency currency2) {
        super(binding.getRoot());
        i9.c_2.r(callback, "callback");
        this.binding = binding;
        this.callback = callback;
        this.currency = currency2;
    }
}
