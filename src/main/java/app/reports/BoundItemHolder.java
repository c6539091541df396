package app.reports;

import app.databinding.SummaryItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Keeps the row binding and the DetailedBottomSheetHolder passed in as callback, for use after
 * construction.
 */
public final class BoundItemHolder extends ViewHolder {
    public final SummaryItemBinding binding;
    public final DetailedBottomSheetHolder callback;

    public BoundItemHolder(SummaryItemBinding summaryItemBinding, DetailedBottomSheetHolder detailedBottomSheetHolder) {
        super(summaryItemBinding.e);
        i9.c_2.r(detailedBottomSheetHolder, "callback");
        this.binding = summaryItemBinding;
        this.callback = detailedBottomSheetHolder;
    }
}
