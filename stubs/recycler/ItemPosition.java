package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for RecyclerView's internal prefetch task (package private in the library).
 * app.coordinator.ItemComparator orders these: entries with a RecyclerView first, pinned first,
 * then higher group, then lower index.
 */
public class ItemPosition {

    public RecyclerView recyclerView;

    public boolean pinned;

    public int group;

    public int index;
}
