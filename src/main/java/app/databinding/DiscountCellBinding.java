/*
 * Binds a discount cell to a PresetRegionWithPresetSubscription. The constructor pulls the cell's
 * views out of the root by slot, hands them to the base class and registers itself on the root.
 * Each rebind writes the subscription name into titleView and the region flag into closeView.
 * Setting dirty bits and calling requestRebind schedules a pass, and executeBindings then takes
 * and clears the bits under the lock and redraws only when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;

public final class DiscountCellBinding extends CustomSubCurrencyItemBindingBase {

    /**
     * Maps three layout IDs to slots 3, 4 and 5, and slot 4, the delete view, is the ImageView
     * passed first to the base class.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.discounts_cell_manage_icon, 3);
        VIEW_IDS.put(R.id.discounts_cell_manage_delete, 4);
        VIEW_IDS.put(R.id.income_bottom_bar, 5);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public DiscountCellBinding(View root) {
        this(root, androidx.databinding.p_2.j(root, 6, null, VIEW_IDS));
    }

    private DiscountCellBinding(View root, Object[] bindings) {
        // A slot holding a view of another type throws ClassCastException at these casts.
        super(null, root, (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        closeView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, and 2 & 0x3 = 2, so a full invalidation redraws both
            // views.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change made while binding
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PresetRegionWithPresetSubscription viewModelItem = viewModel;
        PresetSubscriptionWithIcon viewModelPresetSubscriptionPresetSubscription = null;
        CountryCode viewModelPresetRegionRegion = null;
        PresetRegion viewModelPresetRegion = null;
        PresetSubscription viewModelPresetSubscriptionPresetSubscriptionPresetSubscription = null;
        java.lang.String viewModelPresetSubscriptionPresetSubscriptionPresetSubscriptionName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each link is read only when the one before it is non-null, so a missing item,
            // subscription or region leaves the name or region null, and that null is still passed
            // to both setters below.
            if (viewModelItem != null) {
                viewModelPresetSubscriptionPresetSubscription = viewModelItem.getPresetSubscription();
                viewModelPresetRegion = viewModelItem.getPresetRegion();
            }
            if (viewModelPresetSubscriptionPresetSubscription != null) {
                viewModelPresetSubscriptionPresetSubscriptionPresetSubscription = viewModelPresetSubscriptionPresetSubscription.getPresetSubscription();
            }
            if (viewModelPresetRegion != null) {
                viewModelPresetRegionRegion = viewModelPresetRegion.getRegion();
            }
            if (viewModelPresetSubscriptionPresetSubscriptionPresetSubscription != null) {
                viewModelPresetSubscriptionPresetSubscriptionPresetSubscriptionName = viewModelPresetSubscriptionPresetSubscriptionPresetSubscription.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(titleView, viewModelPresetSubscriptionPresetSubscriptionPresetSubscriptionName);
            ViewBindingsKt.setRegionFlag(closeView, viewModelPresetRegionRegion);
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
