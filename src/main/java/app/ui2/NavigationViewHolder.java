/*
 * Row view holder for the add-payment-method item. It pairs its AddItemBinding with the
 * AddPaymentMethodActions callback, both fixed at construction for the code that binds the row.
 */
package app.ui2;

import app.databinding.AddItemBinding;
import app.recycler.BaseViewHolder;

public final class NavigationViewHolder extends BaseViewHolder {
    public static final int $r8$clinit = 0;
    /** The row's view type, always 0, under the name the delete confirmation reads. */
    public static final int VIEW_TYPE = 0;
    public final AddItemBinding binding;
    public final AddPaymentMethodActions navigationCallback;

    public NavigationViewHolder(AddItemBinding addItemBinding, AddPaymentMethodActions addPaymentMethodActions) {
        super(addItemBinding.e);
        i9.c_2.r(addPaymentMethodActions, "navigationCallback");
        this.binding = addItemBinding;
        this.navigationCallback = addPaymentMethodActions;
    }
}
