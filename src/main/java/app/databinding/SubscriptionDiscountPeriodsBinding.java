/*
 * Binds a screen of five billing-interval cards, each with a check image and a text view. The
 * constructor pulls sixteen views from a 28-slot array for the card-list parent and clears the
 * tags on the five texts and the root. It then stores the binding on the root and calls h(). The
 * only pass that does work is c() with bit 0x1 set, which tags each text with its own
 * RecurrenceInterval; passes without that bit change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.RecurrenceInterval;

public final class SubscriptionDiscountPeriodsBinding extends CardListBindingBase  {

    /**
     * Table slots 6 to 27 follow the back image and title with a card, cell, title and check group
     * for each interval, and slots 1 to 5 hold the texts and are not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_sub_discount_periods_back, 6);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_title, 7);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_daily_card, 8);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_daily_cell, 9);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_daily_title, 10);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_daily_check, 11);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_weekly_card, 12);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_weekly_cell, 13);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_weekly_title, 14);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_weekly_check, 15);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_monthly_card, 16);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_monthly_cell, 17);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_monthly_title, 18);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_monthly_check, 19);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_quarterly_card, 20);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_quarterly_cell, 21);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_quarterly_title, 22);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_quarterly_check, 23);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_annually_card, 24);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_annually_cell, 25);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_annually_title, 26);
        sViewsWithIds.put(R.id.custom_sub_discount_periods_annually_check, 27);
    }
    public long mDirtyFlags = -1L;

    public SubscriptionDiscountPeriodsBinding(View root) {
        // 28 is the highest slot used, 27, plus one.
        this(root, p_2.j(root, 28, null, sViewsWithIds));
    }

    private SubscriptionDiscountPeriodsBinding(View root, Object[] bindings) {
        // The annual card, check and text (text slot 5) come first, then the back image from slot
        // 6, then the daily, monthly, quarterly and weekly triples with text slots 1, 3, 4 and 2;
        // cells and titles reach no field.
        super(null, root, 
            (CardView) bindings[24], (ImageView) bindings[27], (TextView) bindings[5], (ImageView) bindings[6], (CardView) bindings[8], (ImageView) bindings[11], (TextView) bindings[1], (CardView) bindings[16], (ImageView) bindings[19], (TextView) bindings[3], (CardView) bindings[20], (ImageView) bindings[23], (TextView) bindings[4], (CardView) bindings[12], (ImageView) bindings[15], (TextView) bindings[2]
        );
        this.cardListTextA.setTag(null);
        this.cardListTextB.setTag(null);
        this.cardListTextC.setTag(null);
        this.cardListTextD.setTag(null);
        this.cardListTextE.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a bit set after this point waits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
    
        // Texts A to E get yearly, daily, monthly, quarterly and weekly, one distinct interval
        // each. This is the same order in which the interval triples are passed to the parent
        // above, so keep both lists in step when reordering.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingsKt.setBillingPeriodTag(cardListTextA, RecurrenceInterval.YEARLY);
            ViewBindingsKt.setBillingPeriodTag(cardListTextB, RecurrenceInterval.DAILY);
            ViewBindingsKt.setBillingPeriodTag(cardListTextC, RecurrenceInterval.MONTHLY);
            ViewBindingsKt.setBillingPeriodTag(cardListTextD, RecurrenceInterval.QUARTERLY);
            ViewBindingsKt.setBillingPeriodTag(cardListTextE, RecurrenceInterval.WEEKLY);
        }
    }
}
