/*
 * RecyclerView holder that uses the root view e of an EditItemBinding as its item view and keeps
 * that binding together with a PaymentMethodsViewHelper; VIEW_TYPE is the constant 0.
 */
package app.ui;

import app.databinding.EditItemBinding;

public final class NavigationHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final EditItemBinding binding;
    public final PaymentMethodsViewHelper navigationCallback;

    static {
        VIEW_TYPE = 0;
    }

    public NavigationHolder(EditItemBinding editItemBinding, PaymentMethodsViewHelper paymentMethodsViewHelper) {
        super(editItemBinding.e);
        i9.c_2.r(paymentMethodsViewHelper, "navigationCallback");
        this.binding = editItemBinding;
        this.navigationCallback = paymentMethodsViewHelper;
    }
}
