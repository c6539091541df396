/*
 * Holds one RecyclerView row built from a SummaryBinding2, keeping that binding and the
 * DetailedBottomSheetHolder callback in public final fields for whoever binds the row.
 */
package app.reports;

import app.databinding.SummaryBinding2;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BoundItemHolder extends ViewHolder {
    public final SummaryBinding2 binding;
    public final DetailedBottomSheetHolder callback;

    public BoundItemHolder(SummaryBinding2 summaryItemBinding, DetailedBottomSheetHolder detailedBottomSheetHolder) {
        super(summaryItemBinding.e);
        i9.c_2.r(detailedBottomSheetHolder, "callback");
        this.binding = summaryItemBinding;
        this.callback = detailedBottomSheetHolder;
    }
}
