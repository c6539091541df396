/*
 * Binds the region-picking screen of the add-discount-notification flow. It looks up the layout's
 * views once, shows the chosen subscription's icon in the trailing image, and makes the leading
 * image return to the presets list. Changes are recorded as bits in dirtyFlags, each followed by a
 * rebind request. executeBindings then takes and clears those bits under the lock and updates only
 * the views that the bits cover. Clicks reach the fragment through the router held in mViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.google.android.material.textfield.TextInputEditText;
import app.ui.common.ViewBindingsKt;
import app.ui.AddDiscountNotificationFragment;
import app.ui.AddDiscountNotificationRouter;
import app.ui.PresetMode;

public final class AddDiscountNotificationRegionsBinding extends ListScreenBinding implements ClickHandler {

    /**
     * Maps layout ids to slots in the array that the constructor reads. For example, the list id
     * maps to slot 6, which the constructor casts to RecyclerView, and the search field maps to
     * slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_discount_notification_regions_title, 3);
        sViewsWithIds.put(R.id.add_discount_notification_regions_search_layout, 4);
        sViewsWithIds.put(R.id.add_discount_notification_regions_search_edit, 5);
        sViewsWithIds.put(R.id.add_discount_notification_regions_list, 6);
    }

    // dirty flags: 0x1 subscription, 0x4 everything
    public long dirtyFlags = -1L;
    /**
     * The leading icon's listener, built once and given this binding as its handler so that clicks
     * arrive at onClick.
     */
    public final ClickListener clickListener;

    public AddDiscountNotificationRegionsBinding(View view) {
        this(view, androidx.databinding.p_2.j(view, 7, null, sViewsWithIds));
    }

    private AddDiscountNotificationRegionsBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (RecyclerView) bindings[6], (ImageView) bindings[2],
                (TextInputEditText) bindings[5]);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeping this binding in the root view's tag under the data-binding id lets code that
        // holds only the view look up its binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ClickListener(1, 0, this);
        // This runs last, after every view and the listener exist. It replaces the all-ones
        // starting value of dirtyFlags with 0x4, so the first pass does a full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter that runs during the pass
            // then adds its bit for the next pass, and its bit is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        PresetSubscriptionWithRegionsAndPlans subscription = this.mSubscription;
        Icon subscriptionIcon = null;
        // Mask 0x5 covers the subscription bit and the everything bit. After invalidateAll the
        // flags are 0x4. With a null subscription the icon stays null, and setIconImage is still
        // called with null.
        if ((dirtyFlags & 0x5L) != 0 && subscription != null) {
            subscriptionIcon = subscription.getIcon();
        }
        // The listener is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leadingIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setIconImage(this.trailingIcon, subscriptionIcon, "add_subscription_icon_width",
                    "add_subscription_icon_height", "icon_initials_font_size_small");
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // With no router set, a click does nothing. sourceId is never read, so every click source
        // takes the same path.
        AddDiscountNotificationRouter fragmentHolder = this.mViewModel;
        if (fragmentHolder != null) {
            AddDiscountNotificationFragment fragment = fragmentHolder.fragment;
            AddDiscountNotificationFragment.hideKeyboard(fragment);
            // popBackStack with flags 0 pops the entries above the named one and keeps that entry,
            // so the presets screen becomes current. mode is then set to PRESETS to match.
            fragment.getChildFragmentManager().popBackStack("AddDiscountNotificationPresetsFragment", 0);
            fragment.mode = PresetMode.PRESETS;
        }
    }
}
