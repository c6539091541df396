/*
 * Holds the services filter sheet: a mode selector card, a category row with an icon, labels and a
 * clear image, a price-increase switch card, and name and popularity order cards. The private
 * constructor passes fourteen cast views to CardListBinding. It then copies superclass fields into
 * descriptive final fields and exposes the category row through getters. No values are bound, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;

public final class ServicesFilterBinding extends CardListBinding {

    /**
     * Slot 0 is the LinearLayout root and has no id entry; slot 4, the category icon, is the one
     * slot not passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.services_filter_mode_selector, 1);
        sViewsWithIds.put(R.id.services_filter_mode_selector_title, 2);
        sViewsWithIds.put(R.id.services_filter_category_card, 3);
        sViewsWithIds.put(R.id.services_filter_category_icon, 4);
        sViewsWithIds.put(R.id.services_filter_category_label_no_value, 5);
        sViewsWithIds.put(R.id.services_filter_category_label, 6);
        sViewsWithIds.put(R.id.services_filter_category_value, 7);
        sViewsWithIds.put(R.id.services_filter_category_clear, 8);
        sViewsWithIds.put(R.id.services_filter_price_increases_card, 9);
        sViewsWithIds.put(R.id.services_filter_price_increases_switch, 10);
        sViewsWithIds.put(R.id.services_filter_name_card, 11);
        sViewsWithIds.put(R.id.services_filter_name_tick, 12);
        sViewsWithIds.put(R.id.services_filter_popularity_card, 13);
        sViewsWithIds.put(R.id.services_filter_popularity_tick, 14);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ServicesFilterBinding(View root) {
        this(root, j(root, 15, null, sViewsWithIds));
    }

    /** The sheet's views under the names the filter sheet reads (the header card closes it). */
    public final CardView closeButton;
    /**
     * These finals are assigned only in the private constructor, which the public one reaches
     * through this(...), so each is set exactly once.
     */
    public final TextView titleText;
    public final CardView orderByNameRow;
    public final ImageView orderByNameCheck;
    public final CardView orderByPopularityRow;
    public final ImageView orderByPopularityCheck;
    public final CardView categoryRow;
    public final ImageView clearCategoryButton;
    public final TextView categoryName;
    public final TextView categoryPlaceholder;
    public final CardView toggleRow;
    public final ImageView toggleIcon;
    public final ImageView categoryIcon;

    private ServicesFilterBinding(View root, Object[] bindings) {
        // The argument order decides which superclass field gets each view. Slot 3, the category
        // card, goes first, slot 8, the clear image, goes second, and slots 9 and 10, the
        // price-increase card and switch, go last.
        super(null, root, (CardView) bindings[3], (ImageView) bindings[8], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[0], (CardView) bindings[1], (TextView) bindings[2], (CardView) bindings[11], (ImageView) bindings[12], (CardView) bindings[13], (ImageView) bindings[14], (CardView) bindings[9], (ImageView) bindings[10]);
        // The aliases read superclass fields, so they can only be set after the super call.
        this.closeButton = this.cardSecond;
        this.titleText = this.labelSecond;
        this.orderByNameRow = this.cardThird;
        this.orderByNameCheck = this.imageThird;
        this.orderByPopularityRow = this.cardFourth;
        this.orderByPopularityCheck = this.imageFourth;
        this.categoryRow = this.cardFirst;
        this.clearCategoryButton = this.imageFirst;
        this.categoryName = this.valueFirst;
        this.categoryPlaceholder = this.subtitleFirst;
        this.toggleRow = this.cardFifth;
        this.toggleIcon = this.imageFifth;
        // Read straight from the array because the superclass received no slot 4.
        this.categoryIcon = (ImageView) bindings[4];
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Any nonzero value marks the binding pending, since executeBindings tests no bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** The category row's views, under the names the category click reads. */
    public final TextView getServicesFilterCategoryValue() {
        // The same TextView as categoryName.
        return valueFirst;
    }

    public final TextView getServicesFilterCategoryLabel() {
        // titleFirst has no alias field, so this getter is the only other name this class gives
        // it.
        return titleFirst;
    }

    public final TextView getServicesFilterCategoryLabelNoValue() {
        // The same TextView as categoryPlaceholder.
        return subtitleFirst;
    }

    public final ImageView getServicesFilterCategoryClear() {
        // The same ImageView as clearCategoryButton.
        return imageFirst;
    }

    public final LinearLayout getServicesFilterLayout() {
        // contentLayout is the view whose tag the constructor clears.
        return contentLayout;
    }
}
