/*
 * Binds a subscription total view. Four setters each store a value, mark its bit in a synchronized
 * dirty word and call b() and m(); c() takes and clears that word, then updates only the views
 * whose masks hit a set bit. Those views are a total label and a list that expanded shows in turn,
 * an amount text built from price, currency and mode, a label text, and a localized billing period
 * name. h() sets a bit that every mask contains, so the next c() refreshes all views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;
import app.ui2.SubscriptionMode;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.RecurrenceInterval;

public final class SubscriptionTotalBinding extends SubscriptionDetailBinding4 {

    public static final SparseIntArray TOTAL_BAR_VIEW_IDS;
    public final TextView totalLabel;
    /**
     * Bits are price 1, status 4, subscriptionInfo 16, category 32, and 64 from h(); the masks
     * also test 2 together with expanded and 8 together with label. The word starts with every bit
     * set.
     */
    public long dirtyFlags = -1L;

    public SubscriptionTotalBinding(View parent) {
        // The layout's views are mapped once and handed on to the real constructor.
        this(parent, androidx.databinding.p_2.j(parent, 8, null, SubscriptionTotalBinding.TOTAL_BAR_VIEW_IDS));
    }

    private SubscriptionTotalBinding(View parent, Object[] bindings) {
        super(null, parent, (TextView) bindings[4], (CardView) bindings[7], (TextView) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.totalLabel = (TextView) bindings[2];
        this.totalLabel.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.list.setTag((Object) null);
        parent.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            // 64 is in all four masks in c(), so a full refresh follows.
            dirtyFlags = 64;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void setSubscriptionInfo(Currency info) {
        // The value is stored before its bit is set, so a c() that sees the bit reads the new
        // value.
        this.subscriptionInfo = info;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        b(24);
        super.m();
    }

    @Override
    public final void setStatus(SubscriptionMode period) {
        this.status = period;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        b(54);
        super.m();
    }

    @Override
    public final void setPrice(double d) {
        this.price = d;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        b(79);
        super.m();
    }

    @Override
    public final void setCategory(RecurrenceInterval interval) {
        this.category = interval;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        b(88);
        super.m();
    }

    @Override
    public final void c() {
        long j;
        // Flags are read and cleared together under the lock; a setter that runs while views are
        // updating sets its bit again, so its change waits for a later c() instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double d = this.price;
        boolean expanded = this.expanded;
        SubscriptionMode status = this.status;
        String siteLabel = this.label;
        Currency info = this.subscriptionInfo;
        RecurrenceInterval category = this.category;
        // Each mask selects the dirty bits of the variables a view depends on.
        long j2 = 0x55L & j;
        long j3 = 0x42 & j;
        boolean z = false;
        if (j3 != 0) {
            // z is the negation of expanded, so totalLabel and list get opposite setGone flags.
            if (!expanded) {
                z = true;
            }
        }
        long j4 = 0x48L & j;
        long j5 = 0x60L & j;
        if (j3 != 0) {
            ViewBindingsKt.setGone(this.totalLabel, z);
            ViewBindingsKt.setGone(this.list, expanded);
        }
        if (j2 != 0) {
            ViewBindingsKt.setAmountForMode(this.titleText, d, info, status);
        }
        if (j4 != 0) {
            TextBindingAdapter.setText(this.priceText, siteLabel);
        }
        if (j5 != 0) {
            TextView view = this.statusText;
            i9.c_2.r(view, "<this>");
            i9.c_2.r(category, "billingCyclePeriod");
            String str = "";
            // Any value outside the five cases leaves str empty, so statusText is cleared.
            switch (category) {
                case DAILY:
                    str = view.getResources().getString(R.string.BINDING_TOTAL_PERIOD_BOTTOM_SHEET_DAILY);
                    break;
                case WEEKLY:
                    str = view.getResources().getString(R.string.BINDING_TOTAL_PERIOD_BOTTOM_SHEET_WEEKLY);
                    break;
                case MONTHLY:
                    str = view.getResources().getString(R.string.BINDING_TOTAL_PERIOD_BOTTOM_SHEET_MONTHLY);
                    break;
                case QUARTERLY:
                    str = view.getResources().getString(R.string.BINDING_TOTAL_PERIOD_BOTTOM_SHEET_QUARTERLY);
                    break;
                case YEARLY:
                    str = view.getResources().getString(R.string.BINDING_TOTAL_PERIOD_BOTTOM_SHEET_YEARLY);
                    break;
            }
            view.setText(str);
        }
    }

    // Views with ids, mapped to their slot in the bindings array.
    static {
        // Only the bar and card ids at 6 and 7 are listed; the constructor also reads slots 0 to
        // 5, and 8 is the highest slot plus one.
        SparseIntArray totalIds = new SparseIntArray();
        TOTAL_BAR_VIEW_IDS = totalIds;
        totalIds.put(R.id.subscriptions_total_bar, 6);
        totalIds.put(R.id.subscriptions_total_card, 7);
    }
}
