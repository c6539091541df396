/*
 * Keeps the binding of one currency list row and the callback for choosing it. The binding's root
 * e is handed to the base holder, and VIEW_TYPE is 0.
 */
package app.ui;

import app.recycler.BaseViewHolder;

import app.databinding.CustomSubCurrencyItemBindingBase;

public final class RegionViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE;

    public final CustomSubCurrencyItemBindingBase itemBinding;

    public final DrawerController selectionCallback;

    static {
        VIEW_TYPE = 0;
    }

    public RegionViewHolder(CustomSubCurrencyItemBindingBase itemBinding,
                            DrawerController callback) {
        super(itemBinding.e);
        i9.c_2.r(callback, "callback");

        this.itemBinding = itemBinding;
        this.selectionCallback = callback;
    }
}
