/*
 * Binds a filter layout whose views are all handed to DiscountsBaseBinding; it adds no fields of
 * its own beyond viewIds and dirtyFlags. A binding pass binds nothing here: executeBindings only
 * zeroes dirtyFlags under the lock, so hasPendingBindings turns true after invalidateAll and false
 * after the next pass.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class DiscountsFilterBinding extends DiscountsBaseBinding {

    public static final android.util.SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.discounts_filter_mode_selector, 1);
        viewIds.put(R.id.discounts_filter_mode_selector_title, 2);
        viewIds.put(R.id.discounts_filter_my_discounts_card, 3);
        viewIds.put(R.id.discounts_filter_my_discounts_switch, 4);
        viewIds.put(R.id.discounts_filter_free_trial_card, 5);
        viewIds.put(R.id.discounts_filter_free_trial_switch, 6);
        viewIds.put(R.id.discounts_filter_name_card, 7);
        viewIds.put(R.id.discounts_filter_name_tick, 8);
        viewIds.put(R.id.discounts_filter_date_card, 9);
        viewIds.put(R.id.discounts_filter_date_tick, 10);
    }


    /**
     * Size 11 is one past the highest viewIds slot, 10. Slot 0 holds the root LinearLayout, which
     * viewIds does not list.
     */
    public DiscountsFilterBinding(android.view.View root) {
        // collects the layout's views into an array indexed as in viewIds
        this(root, j(root, 11, null, viewIds));
    }
    private DiscountsFilterBinding(android.view.View root, Object[] bindings) {
        // Argument order follows the super constructor, not slot order. It starts with slots 10,
        // 6, 4 and 8, four ImageViews, so swapping any two of them, or any two of the five
        // CardView slots, still compiles. The final argument is null, and no view of this layout
        // fills it.
        super(root
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[7]
                , null
                );
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout has no observable fields
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
