/*
 * Binds a billing date type choice: the bound BillingDateType decides which of two image markers
 * is visible, badge for the common date and logo for the sign-up date. invalidateAll sets bit 2 in
 * dirtyFlags; executeBindings takes and clears the flags under the lock and, when bit 1 or bit 2
 * is set, hides each marker whose type does not match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.BillingDateType;

import app.ui.common.ViewBindingsKt;

public final class CustomSubCycleTypesBinding extends SubscriptionCellBinding  {

    /**
     * Mapped ids run from slot 3 to slot 16, so the array has 17 slots; slots 0 to 2 have no id
     * entry and are the root layout and the two image views passed below.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_close, 3);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_title, 4);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_signup_card, 5);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_signup_cell, 6);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_signup_icon, 7);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_signup_title, 8);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_signup_desc, 9);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_signup_guideline, 10);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_common_card, 11);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_common_cell, 12);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_common_icon, 13);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_common_title, 14);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_common_desc, 15);
        VIEW_INDEXES.put(com.garsanor.subx.R.id.custom_sub_cycle_types_common_guideline, 16);
    }

    
    public CustomSubCycleTypesBinding(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 17, null, VIEW_INDEXES));
    }

    private CustomSubCycleTypesBinding(View root, Object[] views) {
        // Argument order: close icon 3, image slots 2 then 1, common card 11, sign-up card 5, root
        // layout 0, and null last.
        super(root, ((ImageView)views[3]), ((ImageView)views[2]), ((ImageView)views[1]), ((CardView)views[11]), ((CardView)views[5]), ((ConstraintLayout)views[0]), null);
        
        this.badge.setTag((Object)null);
        this.content.setTag((Object)null);
        this.logo.setTag((Object)null);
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

        BillingDateType dateType = this.subscription;
        // Mask 3 covers bit 1 and bit 2. invalidateAll sets bit 2, so the first rebind sets both
        // visibilities.
        long changed = dirty & 3L;
        boolean hideCommon = false;
        boolean hideSignUp = false;
        if (changed != 0L) {
            // A marker hides unless the type matches: COMMON_DATE gives hideCommon false and
            // hideSignUp true, SIGN_UP_DATE gives the reverse, and null or any other type hides
            // both.
            hideCommon = dateType != BillingDateType.COMMON_DATE;
            hideSignUp = dateType != BillingDateType.SIGN_UP_DATE;
        }

        if (changed != 0L) {
            ViewBindingsKt.setGone(this.badge, hideCommon);
            ViewBindingsKt.setGone(this.logo, hideSignUp);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
