package app.reports;

import app.databinding.SummaryBaseBinding;
import app.recycler.f2_2;

/**
 * Keeps the binding so the row's views stay reachable after construction.
 */
public final class SubscriptionItemHolder extends f2_2 {
    public final SummaryBaseBinding binding;

    public SubscriptionItemHolder(SummaryBaseBinding summaryBaseBinding) {
        super(summaryBaseBinding.e);
        this.binding = summaryBaseBinding;
    }
}
