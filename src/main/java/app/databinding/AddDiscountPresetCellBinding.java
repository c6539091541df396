/*
 * Binds one preset-subscription cell. executeBindings copies mSubscription's icon and preset name
 * into the icon and label views from the base class. Clicks on the card reach onClick, which
 * passes the same subscription to mPresenter.showRegions. Dirty bits in mDirtyFlags, read and
 * cleared while locked on the binding, choose which steps run, and invalidateAll sets 0x4 so the
 * first pass does all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui.AddDiscountNotificationRouter;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

public final class AddDiscountPresetCellBinding extends PresetCellBaseBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor passes 4 and this table to p_2.j and casts slots 0 to 2 of the returned
        // array; this entry puts the cell's layout id at slot 3.
        sViewsWithIds.put(R.id.add_discount_notification_presets_cell, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass.
     */
    public long mDirtyFlags = -1;

    public final ClickListener clickListener;

    public AddDiscountPresetCellBinding(View root$) {
        this(root$, androidx.databinding.p_2.j(root$, 4, null, sViewsWithIds));
    }

    // Maps the child views once and hands them to the superclass constructor
    private AddDiscountPresetCellBinding(View root$, Object[] views) {
        super(null, root$, (CardView) views[0], (ImageView) views[1], (TextView) views[2]);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        root$.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once with this binding as its handler, and attached to the card in executeBindings
        // only when bit 0x4 is set.
        clickListener = new ClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId) {
        // Both fields are read at click time, so the latest subscription is sent, even a null one.
        // A null presenter drops the click, and viewId is not used.
        PresetSubscriptionWithRegionsAndPlans subscription$ = mSubscription;
        AddDiscountNotificationRouter presenter$ = mPresenter;

        if ((presenter$) != null) {
            presenter$.showRegions(subscription$, false);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags$ = 0;
        // The flags are copied and cleared under the lock, so a bit set while the views update
        // stays for the next pass.
        synchronized (this) {
            dirtyFlags$ = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PresetSubscriptionWithRegionsAndPlans subscription$ = mSubscription;

        PresetSubscription presetSubscription$ = null;
        Icon iconBinding$ = null;
        java.lang.String name$ = null;

        // 0x5 covers bits 0x1 and 0x4. A null subscription or preset leaves the icon and name
        // null, and those nulls are still handed to the views below.
        if ((dirtyFlags$ & 0x5L) != 0) {
            if (subscription$ != null) {
                presetSubscription$ = subscription$.getPresetSubscription();
                iconBinding$ = subscription$.getIcon();
            }
            if (presetSubscription$ != null) {
                name$ = presetSubscription$.getName();
            }
        }
        if ((dirtyFlags$ & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags$ & 0x5L) != 0) {
            ViewBindingsKt.setIconImage(this.iconView, iconBinding$, "subscriptions_fragment_sub_cell_icon_width", "subscriptions_fragment_sub_cell_icon_height", "icon_initials_font_size_large");
            TextBindingAdapter.setText(this.labelView, name$);
        }
    }

    @Override
    public final boolean k(int localFieldId$, int fieldId$, java.lang.Object obj$) {
        return false;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

}
