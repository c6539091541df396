/*
 * Row view holder that keeps a TransactionFormBinding together with the ManageViewModel passed in
 * as its navigation callback.
 */
package app.ui2;

import app.databinding.TransactionFormBinding;

public final class NavigationAdapter extends app.recycler.BaseViewHolder {
    public static final int VIEW_TYPE_ITEM = 0;
    public final TransactionFormBinding binding;
    public final ManageViewModel navigationCallback;

    public NavigationAdapter(TransactionFormBinding transactionFormBinding, ManageViewModel chartUtils) {
        // The binding's e view is handed to the superclass as the holder's item view.
        super(transactionFormBinding.e);
        i9.c_2.r(chartUtils, "navigationCallback");
        this.binding = transactionFormBinding;
        this.navigationCallback = chartUtils;
    }

    /** The row's binding and its presenter, under the names the label row listeners read. */
    public final TransactionFormBinding getBinding5() {
        return binding;
    }

    public final ManageViewModel getCallback() {
        return navigationCallback;
    }
}
