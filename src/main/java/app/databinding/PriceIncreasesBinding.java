/*
 * Binds a price increases list screen whose visibility depends on two values, loading and
 * itemCount. While loading, a shimmer placeholder shows and both the list and a card are hidden;
 * once loaded, either the list or the card shows, depending on whether there are items. Three
 * copies of one loading cell layout are included into the linear layout at slot 4 and held as
 * child bindings, and pending checks, invalidation and lifecycle owner changes are forwarded to
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.common.ViewBindingsKt;

public final class PriceIncreasesBinding extends ToolbarListBinding  {

    /**
     * The slot count of 17 matches the array size passed below; the three includes occupy slots 5
     * to 7.
     */
    public static final IncludedLayouts BINDING_ITEMS = new IncludedLayouts(17);
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1L;

    public final AbstractItemBinding loadingItem;
    
    public final AbstractItemBinding loadingItemSecond;
    
    public final AbstractItemBinding loadingItemThird;

    static {
        // All three includes use the same loading cell layout and sit under the view at slot 4,
        // the LinearLayout tagged below.
        BINDING_ITEMS.setIncludes(4, new String[]{"drawer_item_cell_loading", "drawer_item_cell_loading", "drawer_item_cell_loading"}, new int[]{5, 6, 7}, new int[]{com.garsanor.subx.R.layout.drawer_item_cell_loading, com.garsanor.subx.R.layout.drawer_item_cell_loading, com.garsanor.subx.R.layout.drawer_item_cell_loading});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_toolbar, 8);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_search_card, 9);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_search_icon, 10);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_search_layout, 11);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_search_edit, 12);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_filter_card, 13);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_filter_icon, 14);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_filter_on, 15);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.price_increases_no_entries, 16);
    }

    
    public PriceIncreasesBinding(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 17, BINDING_ITEMS, VIEW_INDEXES));
    }

    private PriceIncreasesBinding(View root, Object[] views) {
        // Order: root coordinator 0, filter card 13, filter-on icon 15, shimmer 3, card 2, list 1,
        // search card 9, search edit 12, toolbar 8.
        super((Object)null, root, ((CoordinatorLayout)views[0]), ((MaterialCardView)views[13]), ((ImageView)views[15]), ((ShimmerFrameLayout)views[3]), ((CardView)views[2]), ((RecyclerView)views[1]), ((MaterialCardView)views[9]), ((TextInputEditText)views[12]), ((MaterialToolbar)views[8]));
        
        ((LinearLayout)views[4]).setTag((Object)null);
        
        // Each included binding is registered with this one only when it is present in the array.
        this.loadingItem = (AbstractItemBinding)views[5];
        if(this.loadingItem != null) {
            setContainedBinding(this.loadingItem);
        }
        
        this.loadingItemSecond = (AbstractItemBinding)views[6];
        if(this.loadingItemSecond != null) {
            setContainedBinding(this.loadingItemSecond);
        }
        
        this.loadingItemThird = (AbstractItemBinding)views[7];
        if(this.loadingItemThird != null) {
            setContainedBinding(this.loadingItemThird);
        }
        
        this.rootLayout.setTag((Object)null);
        this.shimmer.setTag((Object)null);
        this.lastUpdatedCard.setTag((Object)null);
        this.list.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int count = this.itemCount;
        boolean isLoading = this.loading;
        long loadingChanged = dirty & 7L;
        boolean hideShimmer;
        if (loadingChanged != 0L) {
            // Marks which branch of the loading state the dependent expressions take.
            if (loadingChanged != 0L) {
                if (isLoading) {
                    // Bits 16 and 64 mark the loading branch, and bits 8 and 32 mark the loaded
                    // branch; only 8 and 32 are read later, by the mask 40 test.
                    dirty |= 16L | 64L;
                } else {
                    dirty |= 8L | 32L;
                }
            }

            // Mask 6 excludes bit 1, so the shimmer is refreshed only for bits 2 and 4, while the
            // list and the card react to any of bits 1, 2 and 4.
            if ((dirty & 6L) != 0L) {
                hideShimmer = !isLoading;
            } else {
                hideShimmer = false;
            }
        } else {
            hideShimmer = false;
        }

        boolean hasItems;
        boolean isEmpty;
        if ((dirty & 40L) != 0L) {
            // Both need the loaded branch: with loading true, neither bit 8 nor bit 32 is set, so
            // both stay false.
            hasItems = (dirty & 32L) != 0L && count != 0;
            isEmpty = (dirty & 8L) != 0L && count == 0;
        } else {
            isEmpty = false;
            hasItems = false;
        }

        long visibilityChanged = dirty & 7L;
        boolean hideList;
        boolean hideCard;
        if (visibilityChanged != 0L) {
            // Worked cases: while loading, the shimmer shows and the list and card are hidden;
            // loaded with 0 items, the shimmer and list are hidden and the card shows; loaded with
            // 5 items, the shimmer and card are hidden and the list shows.
            hideList = isLoading ? true : isEmpty;
            hideCard = !isLoading ? hasItems : true;
        } else {
            hideCard = false;
            hideList = false;
        }

        if ((dirty & 6L) != 0L) {
            ViewBindingsKt.setGone(this.shimmer, hideShimmer);
        }

        if (visibilityChanged != 0L) {
            ViewBindingsKt.setGone(this.lastUpdatedCard, hideCard);
            ViewBindingsKt.setGone(this.list, hideList);
        }

        // The three children are called on every pass, whether or not any flag of this binding
        // changed.
        this.loadingItem.d();
        this.loadingItemSecond.d();
        this.loadingItemThird.d();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any included binding also counts, and it is checked outside the lock.
        if (this.loadingItem.hasPendingBindings()) {
            return true;
        } else if (this.loadingItemSecond.hasPendingBindings()) {
            return true;
        } else {
            return this.loadingItemThird.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 6 and 7, so the next rebind recomputes every visibility.
            this.dirtyFlags = 0x4L;
        }

        // The children are invalidated too, before this binding requests its own rebind.
        this.loadingItem.invalidateAll();
        this.loadingItemSecond.invalidateAll();
        this.loadingItemThird.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingItem.setLifecycleOwner(lifecycleOwner);
        this.loadingItemSecond.setLifecycleOwner(lifecycleOwner);
        this.loadingItemThird.setLifecycleOwner(lifecycleOwner);
    }
}
