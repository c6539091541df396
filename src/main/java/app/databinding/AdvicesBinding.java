/*
 * Binds the advices screen. It resolves 30 view slots, three of which are included loading cells.
 * It shows the alert and insight counts as text and chooses which of the shimmer placeholder, the
 * empty card and the list is visible. Each setter stores its value, sets its own bit in dirtyFlags
 * under the lock and requests a rebind. executeBindings then updates only the views whose bits are
 * set. The three loading cells are child bindings, so invalidation, pending checks, the lifecycle
 * owner and execution are passed on to each of them after this binding's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ShadowVectorImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import app.ui.common.ViewBindingsKt;

public final class AdvicesBinding extends MainScreenBinding {

    /**
     * Describes the included layouts. Slot 5, the LinearLayout that the constructor casts, holds
     * three copies of the loading cell layout, and their bindings land in slots 7, 8 and 9.
     */
    public static final IncludedLayouts INCLUDE = new IncludedLayouts(30);
    public static final SparseIntArray sViewsWithIds;
    static {
        INCLUDE.setIncludes(5,
                new String[]{"drawer_item_cell_loading", "drawer_item_cell_loading", "drawer_item_cell_loading"},
                new int[]{7, 8, 9},
                new int[]{R.layout.drawer_item_cell_loading, R.layout.drawer_item_cell_loading,
                        R.layout.drawer_item_cell_loading});
        // Fills slots 10 to 29 from layout ids. The constructor also reads slots 0 to 6 for the
        // root and the bound views, and slots 7 to 9 for the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advices_toolbar, 10);
        sViewsWithIds.put(R.id.advices_scroll_view, 11);
        sViewsWithIds.put(R.id.advices_upper_layout, 12);
        sViewsWithIds.put(R.id.advices_details_alerts_icon, 13);
        sViewsWithIds.put(R.id.advices_details_alerts_label, 14);
        sViewsWithIds.put(R.id.advices_details_separator, 15);
        sViewsWithIds.put(R.id.advices_details_insights_icon, 16);
        sViewsWithIds.put(R.id.advices_details_insights_label, 17);
        sViewsWithIds.put(R.id.advices_details_status_label, 18);
        sViewsWithIds.put(R.id.advices_details_status_level_1, 19);
        sViewsWithIds.put(R.id.advices_details_status_level_2, 20);
        sViewsWithIds.put(R.id.advices_details_status_level_3, 21);
        sViewsWithIds.put(R.id.advices_details_status_icon, 22);
        sViewsWithIds.put(R.id.advices_details_status_desc, 23);
        sViewsWithIds.put(R.id.advices_advices_layout, 24);
        sViewsWithIds.put(R.id.advices_gradient_background_top, 25);
        sViewsWithIds.put(R.id.advices_gradient_background_bottom, 26);
        sViewsWithIds.put(R.id.advices_bottom_title_card, 27);
        sViewsWithIds.put(R.id.advices_bottom_title_icon, 28);
        sViewsWithIds.put(R.id.advices_bottom_title_text, 29);
    }

    // dirty flags: 0x1 loading, 0x2 insightsCount, 0x4 count, 0x8 alertsCount, 0x10 everything
    public long dirtyFlags = -1L;
    /**
     * Child bindings of the three included loading cells. Each one is registered as contained only
     * when its slot is non-null.
     */
    public final AbstractItemBinding firstLoadingCell;
    public final AbstractItemBinding secondLoadingCell;
    public final AbstractItemBinding thirdLoadingCell;

    /** The status rows and the header toolbar under the names the advices screen reads them by. */
    public final TextView statusTitle;
    public final ShadowVectorImageView statusOne;
    public final ShadowVectorImageView statusTwo;
    public final ShadowVectorImageView statusThree;
    public final ImageView statusIcon;
    public final TextView statusDescription;
    public final MaterialToolbar advicesHeader;

    /** Set by the screen when the list is shown as a full-screen dialog. */
    public boolean fullScreen;

    public AdvicesBinding(View view) {
        this(view, androidx.databinding.p_2.j(view, 30, INCLUDE, sViewsWithIds));
    }

    private AdvicesBinding(View view, Object[] bindings) {
        super(null, view,
                (ConstraintLayout) bindings[24],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[17],
                (TextView) bindings[23],
                (ImageView) bindings[22],
                (TextView) bindings[18],
                (ShadowVectorImageView) bindings[19],
                (ShadowVectorImageView) bindings[20],
                (ShadowVectorImageView) bindings[21],
                (ShimmerFrameLayout) bindings[4],
                (CardView) bindings[3],
                (RecyclerView) bindings[6],
                (NestedScrollView) bindings[11],
                (MaterialToolbar) bindings[10]);
        // These fields point at the same views that the parent constructor received from slots 18
        // to 23 and slot 10.
        this.statusTitle = (TextView) bindings[18];
        this.statusOne = (ShadowVectorImageView) bindings[19];
        this.statusTwo = (ShadowVectorImageView) bindings[20];
        this.statusThree = (ShadowVectorImageView) bindings[21];
        this.statusIcon = (ImageView) bindings[22];
        this.statusDescription = (TextView) bindings[23];
        this.advicesHeader = (MaterialToolbar) bindings[10];
        this.coordinator.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.shimmerLayout.setTag(null);
        this.card.setTag(null);
        this.recycler.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        this.firstLoadingCell = (AbstractItemBinding) bindings[7];
        if (this.firstLoadingCell != null) {
            setContainedBinding(this.firstLoadingCell);
        }
        this.secondLoadingCell = (AbstractItemBinding) bindings[8];
        if (this.secondLoadingCell != null) {
            setContainedBinding(this.secondLoadingCell);
        }
        this.thirdLoadingCell = (AbstractItemBinding) bindings[9];
        if (this.thirdLoadingCell != null) {
            setContainedBinding(this.thirdLoadingCell);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This must come after the three cells are assigned, because invalidateAll calls each of
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The cells are invalidated as well, so the whole screen, placeholders included, is
        // redrawn on the next pass.
        firstLoadingCell.invalidateAll();
        secondLoadingCell.invalidateAll();
        thirdLoadingCell.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The screen's own flags are checked first, under the lock. The cells are asked only after
        // the lock is released, and any one of them with pending work makes the answer true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstLoadingCell.hasPendingBindings()) {
            return true;
        }
        if (secondLoadingCell.hasPendingBindings()) {
            return true;
        }
        if (thirdLoadingCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that the included cells observe the same lifecycle as the
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstLoadingCell.setLifecycleOwner(lifecycleOwner);
        this.secondLoadingCell.setLifecycleOwner(lifecycleOwner);
        this.thirdLoadingCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean loading = this.loading;
        int insightsCount = this.insightsCount;
        int count = this.count;
        int alertsCount = this.alertsCount;
        String insightsCountText = null;
        String alertsCountText = null;
        boolean loadingLayoutGone = false;
        boolean emptyCardGone = false;
        boolean recyclerGone = false;

        // Mask 0x15 covers loading, count and everything, which are the inputs to the card and
        // list visibility. With loading false and count 3, emptyCardGone is true and recyclerGone
        // is false, so only the list shows. With count 0 both flip, so only the empty card shows.
        // While loading, both are gone.
        if ((dirtyFlags & 0x15L) != 0) {
            // The shimmer depends only on loading, so it uses the narrower mask 0x11. Without that
            // bit, loadingLayoutGone keeps its false default, and it is not applied either.
            if ((dirtyFlags & 0x11L) != 0) {
                loadingLayoutGone = !loading;
            }
            emptyCardGone = loading || count != 0;
            recyclerGone = loading || count == 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 covers insightsCount and everything. Integer.toString gives the plain
            // decimal form, so 12 becomes "12" and a negative count keeps its minus sign.
            insightsCountText = Integer.toString(insightsCount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            alertsCountText = Integer.toString(alertsCount);
        }

        // The alert count text goes into dateText, and the insight count text goes into titleText,
        // as the parent names those views.
        if ((dirtyFlags & 0x18L) != 0) {
            u0.c_2.b(this.dateText, alertsCountText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            u0.c_2.b(this.titleText, insightsCountText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingsKt.setGone(this.shimmerLayout, loadingLayoutGone);
        }
        // Visibility is written only under the same masks that computed the booleans. So a default
        // false never hides or shows a view whose inputs did not change.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingsKt.setGone(this.card, emptyCardGone);
            ViewBindingsKt.setGone(this.recycler, recyclerGone);
        }
        // The included cells run their own step only after this screen's views are set.
        firstLoadingCell.d();
        secondLoadingCell.d();
        thirdLoadingCell.d();
    }

    /**
     * The value is stored before bit 0x1 is set and the rebind is requested, so the pass that
     * follows reads the new value.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public final void setInsightsCount(int insightsCount) {
        this.insightsCount = insightsCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /**
     * Bit 0x4 feeds only the empty card and the list visibility, not the shimmer.
     */
    public final void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public final void setAlertsCount(int alertsCount) {
        this.alertsCount = alertsCount;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }
}
