/*
 * Binds one region row: the bound region's country code sets the row's flag and name, and a click
 * copies the chosen subscription and region into the discounts screen. setCategory marks bit 2 and
 * invalidateAll marks bit 8; executeBindings reads and clears the flags under the object lock and
 * updates only the views those bits cover. On click the binding goes through fragmentHolder to the
 * discounts fragment, then dismisses the dialog.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithIcon;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

import java.util.Objects;

import callback.ClickHandler;
import callback.ClickListener;
import app.ui.AddDiscountNotificationFragment;
import app.ui.AddDiscountNotificationRouter;
import app.ui.DiscountsFragment;
import app.ui.HeightAnimation;
import app.ui.common.ViewBindingsKt;

public final class AddDiscountNotificationRegionsBinding2 extends SubscriptionItemBinding implements ClickHandler {

    /**
     * Only the regions cell id has an entry, at slot 3; slots 0 to 2 are the card, icon and title
     * handed to the superclass, so the array passed below has 4 slots.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 8.
     */
    public long dirtyFlags = -1L;
    public final ClickListener callback1;

    static {
        VIEW_INDEXES.put(com.garsanor.subx.R.id.add_discount_notification_regions_cell, 3);
    }

    
    public AddDiscountNotificationRegionsBinding2(View root) {
        // The layout's views are mapped before the superclass receives them.
        this(root, androidx.databinding.p_2.j(root, 4, null, VIEW_INDEXES));
    }

    private AddDiscountNotificationRegionsBinding2(View root, Object[] views) {
        super((Object)null, root, ((CardView)views[0]), ((ImageView)views[1]), ((TextView)views[2]));
        
        this.card.setTag((Object)null);
        this.icon.setTag((Object)null);
        this.title.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built before invalidateAll so that the first executeBindings, which sees bit 8, can
        // attach it to the card.
        this.callback1 = new ClickListener(1, 0, this);
        this.invalidateAll();
    }

    /**
     * sourceId is ignored. subscription and category must be bound before a click, because both
     * are dereferenced without null checks; a null fragmentHolder makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        PresetSubscriptionWithRegionsAndPlans subscription = this.subscription;
        PresetRegionWithPlans selectedRegion = this.category;
        AddDiscountNotificationRouter regionCallback = this.fragmentHolder;
        if (regionCallback != null) {
            AddDiscountNotificationFragment fragment = regionCallback.fragment;
            AddDiscountNotificationFragment.checkState(fragment);
            AddDiscountNotificationRouter router = fragment.router;
            // A null router here throws NullPointerException instead of being skipped the way a
            // null fragmentHolder is.
            Objects.requireNonNull(router);
            DiscountsFragment discounts = router.discountsFragment;
            discounts.getViewModel().selectedSubscription = subscription;
            discounts.getViewModel().selectedPlan = new PresetRegionWithPresetSubscription(selectedRegion.getPresetRegion(),
                    new PresetSubscriptionWithIcon(subscription.getPresetSubscription(), subscription.getIcon()));
            DiscountsFragmentBinding subscriptionBinding = discounts.getBinding();
            String subscriptionName = subscription.getPresetSubscription().getName();
            subscriptionBinding.subscriptionName.setText(subscriptionName);
            DiscountsFragmentBinding regionBinding = discounts.getBinding();
            String regionName = selectedRegion.getPresetRegion().getRegion().getName(discounts.requireContext());
            regionBinding.regionName.setText(regionName);
            MenuItem item = discounts.getBinding().toolbar.getMenu().findItem(R.id.discounts_add_notification);
            // Only a click made while the add item is visible hides it and grows the editable
            // card; once it is hidden, further clicks skip the animation and only update the view
            // model and the two texts.
            if (item.isVisible()) {
                item.setVisible(false);
                int maxHeight = (int) discounts.getResources().getDimension(R.dimen.discounts_editable_card_max_height);
                Animation animation = new HeightAnimation(discounts, maxHeight, 1);
                animation.setDuration(discounts.getDebounceMs());
                // The layout is asked to re-measure before the height animation starts on the
                // card, with the fragment's debounce time as its duration.
                discounts.getBinding().editableLayout.requestLayout();
                discounts.getBinding().editableCard.startAnimation(animation);
            }
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PresetRegionWithPlans regionWithPlans = this.category;
        // Mask 10 covers bit 2 from setCategory and bit 8 from invalidateAll, so either one
        // refreshes the flag and the name. A null category or preset region leaves the code null,
        // and that null is still passed to both setters.
        long regionChanged = dirty & 10L;
        CountryCode countryCode = null;
        if (regionChanged != 0L) {
            PresetRegion presetRegion;
            if (regionWithPlans != null) {
                presetRegion = regionWithPlans.getPresetRegion();
            } else {
                presetRegion = null;
            }

            if (presetRegion != null) {
                countryCode = presetRegion.getRegion();
            }
        }

        // Bit 8 is set only by invalidateAll, so the listener is attached after a full
        // invalidation and not after setCategory alone (dirty 2 gives 2 & 8 = 0).
        if ((dirty & 8L) != 0L) {
            this.card.setOnClickListener(this.callback1);
        }

        if (regionChanged != 0L) {
            ViewBindingsKt.setRegionFlag(this.icon, countryCode);
            ViewBindingsKt.setRegionName(this.title, countryCode);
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
            // Assigns rather than ORs; a pending bit 2 is not lost, because bit 8 also lies in
            // mask 10.
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setCategory(PresetRegionWithPlans category) {
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }
}
