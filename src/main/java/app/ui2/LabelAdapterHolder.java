package app.ui2;

/**
 * Passed to the row click listeners as their handle on the adapter. Each bind creates a new one.
 */
public final class LabelAdapterHolder {
    public final LabelListAdapter adapter;

    public LabelAdapterHolder(LabelListAdapter labelListAdapter) {
        this.adapter = labelListAdapter;
    }

    /** The adapter, under the name the row listeners read. */
    public final LabelListAdapter getListAdapter() {
        return adapter;
    }
}
