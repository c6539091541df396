/*
 * Row holder for a recycler list; it passes summaryBaseBinding.e to the
 * app.recycler.BaseViewHolder constructor and keeps the binding in a public final field.
 */
package app.reports;

import app.databinding.SummaryBaseBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SubscriptionItemHolder extends app.recycler.BaseViewHolder {
    public final SummaryBaseBinding binding;

    public SubscriptionItemHolder(SummaryBaseBinding summaryBaseBinding) {
        super(summaryBaseBinding.e);
        this.binding = summaryBaseBinding;
    }
}
