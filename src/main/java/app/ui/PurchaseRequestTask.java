/*
 * Row holder that keeps an expandable service row's binding, an optional plan id and a callback,
 * and hands binding.e to the base holder.
 */
package app.ui;

import app.databinding.ExpandableServiceBinding;

/**
 * View holder for an expandable service row.
 */
public final class PurchaseRequestTask extends app.recycler.BaseViewHolder {

    public final PriceIncreasesController resultCallback;
    public final ExpandableServiceBinding request;
    public static final int FLAG_NONE = 0;
    /**
     * A boxed Long, so it may be null.
     */
    public final Long planId;

    public PurchaseRequestTask(ExpandableServiceBinding binding, Long planId, PriceIncreasesController callback) {
        super(binding.e);
        i9.c_2.r(callback, "callback");
        this.request = binding;
        this.planId = planId;
        this.resultCallback = callback;
    }
}
