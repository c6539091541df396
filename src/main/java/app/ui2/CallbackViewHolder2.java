/*
 * Row view holder that keeps a SummaryBinding3 and its FilterSettings callback, both fixed at
 * construction, for the code that binds the row.
 */
package app.ui2;

import app.databinding.SummaryBinding3;
import app.recycler.BaseViewHolder;

public final class CallbackViewHolder2 extends BaseViewHolder {
    public final SummaryBinding3 binding;
    public final FilterSettings callback;

    public CallbackViewHolder2(SummaryBinding3 summaryBinding3, FilterSettings filterSettings) {
        super(summaryBinding3.e);
        i9.c_2.r(filterSettings, "callback");
        this.binding = summaryBinding3;
        this.callback = filterSettings;
    }
}
