/*
 * Binds the cancellation-policy picker, which has one marker image per option and hides each
 * unless the bound CancellationPolicy matches that option. The public constructor passes the view
 * array to the private one. That constructor hands the typed views to
 * CustomSubCancellationPoliciesBinding, tags the root with this binding and requests a full
 * rebind. executeBindings then reads mSubscription and sets the visibility of both images
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.CancellationPolicy;

import app.ui.common.ViewBindingsKt;

public final class CancellationPoliciesBinding extends com.garsanor.subx.databinding.CustomSubCancellationPoliciesBinding {

    /**
     * Slot numbers for the identified views; slots 0 to 2, the root layout and two images, have no
     * id entry, and of the listed ids only slots 3, 5 and 11 reach the constructor's arguments.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_close, 3);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_title, 4);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_cancellation_day_card, 5);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_cancellation_day_cell, 6);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_cancellation_day_icon, 7);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_cancellation_day_title, 8);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_cancellation_day_desc, 9);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_cancellation_day_guideline, 10);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_end_cycle_card, 11);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_end_cycle_cell, 12);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_end_cycle_icon, 13);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_end_cycle_title, 14);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_end_cycle_desc, 15);
        sViewsWithIds.put(R.id.custom_sub_cancellation_policies_end_cycle_guideline, 16);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CancellationPoliciesBinding(View root) {
        this(root, j(root, 17, null, sViewsWithIds));
    }

    private CancellationPoliciesBinding(View root, Object[] bindings) {
        // Slot 3, the close id, is passed as an ImageView between slots 1 and 2, and slots 5 and
        // 11 are passed as the cancellation-day and end-of-cycle cards.
        super(root, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (CardView) bindings[5], (CardView) bindings[11], (ConstraintLayout) bindings[0], null);
        this.leadingIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.badgeIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null policy matches neither constant, so both images are hidden; with ON_END_OF_CYCLE,
        // leadingIcon is hidden and badgeIcon is not.
        CancellationPolicy subscription = this.mSubscription;
        boolean androidDatabindingViewGoneBoolean1 = false;
        boolean androidDatabindingViewGoneBoolean0 = false;
        // The constructor's invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so
        // the first pass always applies the visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // leadingIcon goes with the cancellation-day option and badgeIcon with the
            // end-of-cycle option, since each is compared with that constant.
            androidDatabindingViewGoneBoolean1 = subscription != CancellationPolicy.ON_CANCELLATION_DAY;
            androidDatabindingViewGoneBoolean0 = subscription != CancellationPolicy.ON_END_OF_CYCLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setGone(this.leadingIcon, androidDatabindingViewGoneBoolean1);
            ViewBindingsKt.setGone(this.badgeIcon, androidDatabindingViewGoneBoolean0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
