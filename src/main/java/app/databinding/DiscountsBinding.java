/*
 * Binds the discounts screen to its views. The array from j has 42 slots. The constructor splits
 * it into typed views for the superclass and keeps three included loading cells tied to this
 * binding. setLoading, setListSize and setViewModel each store a value, set one dirty bit and call
 * m(). c() takes the bits and recomputes only the setGone flags whose masks match, then runs the
 * cells. h() marks everything dirty for the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.common.ViewBindingsKt;
import app.ui.HomeViewModel;

public final class DiscountsBinding extends DiscountsFragmentBinding  {

    /**
     * Describes the layouts included in the 42 slots. The public constructor passes it to j
     * together with viewsWithIds.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts =
                new IncludedLayouts(42);
        String[] includeLayoutNames_1
                = { "drawer_item_cell_loading" , "drawer_item_cell_loading" , "drawer_item_cell_loading" };
        int[] includeLayoutIds_1 = { R.layout.drawer_item_cell_loading , R.layout.drawer_item_cell_loading , R.layout.drawer_item_cell_loading };
        // Slot 5 holds three inclusions of the same loading-cell layout, placed in slots 8, 9 and
        // 10. The constructor reads those slots as loadingCellA to loadingCellC.
        includedLayouts.setIncludes(5,includeLayoutNames_1,new int[] { 8, 9, 10 },includeLayoutIds_1);
        // Maps view ids to slots 11 through 41. Slots 0 to 10 are not in this map, and 8 to 10 of
        // them come from the includes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.discounts_toolbar,11);
        viewsWithIds.put(R.id.discounts_tab_layout,12);
        viewsWithIds.put(R.id.discounts_tab_layout_list,13);
        viewsWithIds.put(R.id.discounts_tab_layout_manage,14);
        viewsWithIds.put(R.id.discounts_search_card,15);
        viewsWithIds.put(R.id.discounts_search_icon,16);
        viewsWithIds.put(R.id.discounts_search_layout,17);
        viewsWithIds.put(R.id.discounts_search_edit,18);
        viewsWithIds.put(R.id.discounts_filter_card,19);
        viewsWithIds.put(R.id.discounts_filter_icon,20);
        viewsWithIds.put(R.id.discounts_filter_on,21);
        viewsWithIds.put(R.id.discounts_no_entries,22);
        viewsWithIds.put(R.id.discounts_info_card,23);
        viewsWithIds.put(R.id.discounts_info_icon,24);
        viewsWithIds.put(R.id.discounts_info_text,25);
        viewsWithIds.put(R.id.discounts_editable_layout,26);
        viewsWithIds.put(R.id.discounts_editable_card,27);
        viewsWithIds.put(R.id.discounts_add_card,28);
        viewsWithIds.put(R.id.discounts_add_subscription_card,29);
        viewsWithIds.put(R.id.discounts_add_subscription_icon,30);
        viewsWithIds.put(R.id.discounts_add_subscription_label,31);
        viewsWithIds.put(R.id.discounts_add_subscription_value,32);
        viewsWithIds.put(R.id.discounts_add_region_card,33);
        viewsWithIds.put(R.id.discounts_add_region_icon,34);
        viewsWithIds.put(R.id.discounts_add_region_label,35);
        viewsWithIds.put(R.id.discounts_add_region_value,36);
        viewsWithIds.put(R.id.discounts_cancel_button,37);
        viewsWithIds.put(R.id.discounts_add_button,38);
        viewsWithIds.put(R.id.discounts_manage_card,39);
        viewsWithIds.put(R.id.discounts_manage_recycler_view,40);
        viewsWithIds.put(R.id.discounts_manage_no_entries,41);
    }

    /**
     * Bindings of the included loading cell, from slots 8 to 10. h, f, o and c each forward to all
     * three cells.
     */
    public final AbstractItemBinding loadingCellA;

    public final AbstractItemBinding loadingCellB;

    public final AbstractItemBinding loadingCellC;

    /**
     * Pending changes as bits: 1 loading, 2 pageIndex (tested in c()), 4 viewModel, 8 selectedTab,
     * 16 full refresh. The field starts with every bit set, until the constructor's h() replaces
     * it with 16.
     */
    public long dirtyFlags = -1L;

    public DiscountsBinding(View root) {
        // The array j returns is read by slot number, using the numbers in viewsWithIds and
        // includedLayouts.
        this(root, androidx.databinding.p_2.j(root, 42, includedLayouts, viewsWithIds));
    }

    private DiscountsBinding(View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException. The slots go in the order the superclass constructor takes them, and
        // not every mapped slot is passed.
        super(null, root, (Button) bindings[38], (CardView) bindings[33], (TextView) bindings[36],
                (CardView) bindings[29], (TextView) bindings[32], (Button) bindings[37],
                (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[27], (LinearLayout) bindings[26],
                (MaterialCardView) bindings[19], (ImageView) bindings[21], (ConstraintLayout) bindings[1],
                (ShimmerFrameLayout) bindings[4], (CardView) bindings[7], (RecyclerView) bindings[40],
                (NestedScrollView) bindings[6], (CardView) bindings[3], (RecyclerView) bindings[2],
                (MaterialCardView) bindings[15], (TextInputEditText) bindings[18], (TabLayout) bindings[12],
                (MaterialToolbar) bindings[11]);
        // Clears the tags on the views c() writes and on the include container in slot 5.
        coordinator.setTag(null);
        emptyLayout.setTag(null);
        shimmer.setTag(null);
        chartCard.setTag(null);
        scroll.setTag(null);
        listCard.setTag(null);
        secondaryList.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);

        // An include slot may be null, so each cell is attached with setContainedBinding only when
        // it holds a binding.
        loadingCellA = (AbstractItemBinding) bindings[8];
        if (loadingCellA != null) {
            setContainedBinding(loadingCellA);
        }
        loadingCellB = (AbstractItemBinding) bindings[9];
        if (loadingCellB != null) {
            setContainedBinding(loadingCellB);
        }
        loadingCellC = (AbstractItemBinding) bindings[10];
        if (loadingCellC != null) {
            setContainedBinding(loadingCellC);
        }

        // Stores this binding on the root under the library's dataBinding tag id, so it can be
        // found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
        h();
    }

    
    /**
     * Replaces the bits with 16 instead of adding to them. Every mask in c() contains 16, so the
     * next pass recomputes each view. The cells get the same reset before m() is called.
     */
    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 16L;
        }

        this.loadingCellA.h();
        this.loadingCellB.h();
        this.loadingCellC.h();
        m();
    }

    
    /**
     * Returns true if this binding has pending bits or any of the three cells reports pending
     * work. It stops at the first true.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingCellA.f()) {
            return true;
        }
        if (this.loadingCellB.f()) {
            return true;
        }
        if (this.loadingCellC.f()) {
            return true;
        }

        return false;
    }

    
    /**
     * Hands the lifecycle owner to the base and to each loading cell, so all four share it.
     */
    @Override
    public final void o(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.o(lifecycleOwner);
        this.loadingCellA.o(lifecycleOwner);
        this.loadingCellB.o(lifecycleOwner);
        this.loadingCellC.o(lifecycleOwner);
    }

    /**
     * Returns false for any arguments.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    
    @Override
    public final void c() {
        long DynDirtyFlags;
        // The bits are copied and cleared under the lock. A setter that sets its bit during the
        // pass leaves it for the next pass. Every field is read on each pass, and the bits only
        // choose which views are written.
        synchronized (this) {
            DynDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean booleanStep = loading;
        int DynBindDiscIndex = this.pageIndex;
        HomeViewModel DynBindVm = this.viewModel;
        int DynSelectedTab = this.selectedTab;
        boolean STEP_CONCAT_10 = false;
        boolean STEP_CONCAT_3 = false;
        boolean STEP_CONCAT_9 = false;
        boolean STEP_CONCAT_6 = false;
        boolean STEP_CONCAT_8 = false;
        boolean STEP_CONCAT_7 = false;
        boolean STEP_CONCAT_11 = false;
        // Mask 25 is 16|8|1: a full refresh, a selectedTab change or a loading change.
        if ((DynDirtyFlags & 25L) != 0) {
            // mark which branch of the loading state the selected-tab checks below belong to
            if ((DynDirtyFlags & 25L) != 0) {
                // When loading, the local copy gets bits 64 and 256. When not loading, it gets 32
                // and 128, and those two enable the selectedTab checks under mask 160 (32|128).
                if(booleanStep) {
                    DynDirtyFlags |= 64L;
                    DynDirtyFlags |= 256L;
                } else {
                    DynDirtyFlags |= 32L;
                    DynDirtyFlags |= 128L;
                }
            }
            // Mask 17 is 16|1. The shimmer's flag is the inverse of loading.
            if((DynDirtyFlags & 17L) != 0L) {
                STEP_CONCAT_10 = !booleanStep;
            }
        }
        // Mask 18 is 16|2. chartCard's flag is true for any pageIndex other than 0.
        if((DynDirtyFlags & 18L)!=0) {
            STEP_CONCAT_3 = DynBindDiscIndex != 0;
        }
        // Mask 20 is 16|4. emptyLayout's flag is true for MANAGE and scroll's for LIST. Any other
        // view model, or null, gives false to both.
        if((DynDirtyFlags & 20L)!=0) {
            STEP_CONCAT_9 = (DynBindVm == HomeViewModel.MANAGE);
            STEP_CONCAT_6 = (DynBindVm == HomeViewModel.LIST);
        }
        // Bits 32 and 128 are set together in the not-loading branch above, so both comparisons
        // run there.
        if((DynDirtyFlags & 160L)!=0L) {
            if((DynDirtyFlags & 128L)!=0L)
                STEP_CONCAT_8 = DynSelectedTab == 0;
            if((DynDirtyFlags & 32L)!=0L)
                STEP_CONCAT_7 = DynSelectedTab != 0;
        }
        // When loading, both list flags are true. Otherwise exactly one is true: listCard's when
        // selectedTab is nonzero, secondaryList's when it is 0. For example, with loading false
        // and selectedTab 3, listCard gets true and secondaryList gets false.
        if((DynDirtyFlags & 25L) != 0) {
            if(booleanStep) {
                STEP_CONCAT_11 = true;
            } else {
                STEP_CONCAT_11 = STEP_CONCAT_7;
            }
            if(booleanStep) {
                STEP_CONCAT_8 = true;
            }
        }
        // The view writes use the same masks as the computations above, so a flag is passed only
        // when it was computed in this pass.
        if ((DynDirtyFlags & 20L) != 0) {
            ViewBindingsKt.setGone(this.emptyLayout, STEP_CONCAT_9);
            ViewBindingsKt.setGone(this.scroll, STEP_CONCAT_6);
        }
        if (( DynDirtyFlags & 17L) != 0) {
            ViewBindingsKt.setGone(this.shimmer, STEP_CONCAT_10);
        }
        if(( DynDirtyFlags & 18L)!=0) {
            ViewBindingsKt.setGone(this.chartCard, STEP_CONCAT_3);
        }
        if((DynDirtyFlags & 25L) != 0) {
            ViewBindingsKt.setGone(this.listCard, STEP_CONCAT_11);
            ViewBindingsKt.setGone(this.secondaryList, STEP_CONCAT_8);
        }
        // The loading cells run on every pass, whatever bits were set.
        this.loadingCellA.d();
        this.loadingCellB.d();
        this.loadingCellC.d();
    }

    
    /** Stores the list size (bit 8, mask 25 = 16|8|1: the list, or the no-entries card when 0). */
    @Override
    public final void setListSize(int listSize) {
        // The value is stored in selectedTab. c() only tells 0 apart from nonzero, so for example
        // 2 and 7 give the same views.
        this.selectedTab = listSize;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        m();
    }

    /**
     * Bit 1 falls under masks 17 and 25, so a loading change rewrites the shimmer and both list
     * views.
     */
    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        m();
    }

    /**
     * Bit 4 falls only under mask 20, so a view model change rewrites emptyLayout and scroll.
     */
    @Override
    public final void setViewModel(HomeViewModel Vm) {

        this.viewModel = Vm;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        b(20);
        m();
    }

}
