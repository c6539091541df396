package recycler;

/**
 * Stands in for a RecyclerView-internal entry that carries a position (the real one is package
 * private). app.coordinator.ItemComparator orders these by ascending position.
 */
public class ItemOrder {

    public int position;
}
