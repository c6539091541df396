/*
 * Holder that pairs a SummaryBinding with a DetailedSheetHolder so one list item can reach both;
 * the base class is built from a member of the binding.
 */
package app.home;

import app.databinding.SummaryBinding;
import app.recycler.BaseViewHolder;

public final class BindingCallbackHolder extends BaseViewHolder {
    public final SummaryBinding binding;
    public final DetailedSheetHolder callback;

    public BindingCallbackHolder(SummaryBinding summaryBinding, DetailedSheetHolder detailedSheetHolder) {
        super(summaryBinding.e);
        this.binding = summaryBinding;
        this.callback = detailedSheetHolder;
    }
}
