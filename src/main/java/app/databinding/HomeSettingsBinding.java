/*
 * Binds the home-settings layout, which has no bound values. The constructor takes 17 views from
 * the mapped array, passes sixteen cards and icons to GridCardsBinding, clears the root layout's
 * tag and tags the root view with this binding. The dirty-flag methods only track that a first
 * pass is pending, and c() clears that mark without setting anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;

public final class HomeSettingsBinding extends GridCardsBinding {

    /**
     * Cards sit at the odd slots 1 to 15, each card's toggle at the even slot after it (2 to 16),
     * and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public HomeSettingsBinding(View view) {
        // 17 is one past the highest slot, 16.
        this(view, androidx.databinding.p_2.j(view, 17, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private HomeSettingsBinding(View view, Object[] allBindings) {
        // The slots go in the order GridCardsBinding's constructor takes them, not in slot order:
        // cards 13, 9, 7, 5, 11, 3, 1, 15, then icons 14, 10, 8, 6, 12, 4, 2, 16.
        super(null, view, (CardView) allBindings[13], (CardView) allBindings[9], (CardView) allBindings[7],
                (CardView) allBindings[5], (CardView) allBindings[11], (CardView) allBindings[3],
                (CardView) allBindings[1], (CardView) allBindings[15], (ImageView) allBindings[14],
                (ImageView) allBindings[10], (ImageView) allBindings[8], (ImageView) allBindings[6],
                (ImageView) allBindings[12], (ImageView) allBindings[4], (ImageView) allBindings[2],
                (ImageView) allBindings[16]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) allBindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    // Nothing in this layout is bound, so only the dirty flags are cleared.
    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // True from construction until the first c() runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Set to 1 whatever it held before, so construction leaves 1 rather than -1.
            this.mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object ref) {
        // Always false: nothing in the layout is observed.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.home_settings_card_spending, 1);
        sparseIntArray.put(R.id.home_settings_toggle_spending, 2);
        sparseIntArray.put(R.id.home_settings_card_services, 3);
        sparseIntArray.put(R.id.home_settings_toggle_services, 4);
        sparseIntArray.put(R.id.home_settings_card_news, 5);
        sparseIntArray.put(R.id.home_settings_toggle_news, 6);
        sparseIntArray.put(R.id.home_settings_card_increases, 7);
        sparseIntArray.put(R.id.home_settings_toggle_increases, 8);
        sparseIntArray.put(R.id.home_settings_card_discounts, 9);
        sparseIntArray.put(R.id.home_settings_toggle_discounts, 10);
        sparseIntArray.put(R.id.home_settings_card_score, 11);
        sparseIntArray.put(R.id.home_settings_toggle_score, 12);
        sparseIntArray.put(R.id.home_settings_card_advice, 13);
        sparseIntArray.put(R.id.home_settings_toggle_advice, 14);
        sparseIntArray.put(R.id.home_settings_card_start, 15);
        sparseIntArray.put(R.id.home_settings_toggle_start, 16);
    }
}
