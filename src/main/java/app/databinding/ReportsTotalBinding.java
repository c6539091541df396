/*
 * Binds the reports total card to six values kept in the superclass: the total amount and its
 * currency, an error flag, two empty flags and a title. Each setter stores its value, sets one
 * dirty bit and calls m(); c() takes the bits and updates only the views whose mask they meet,
 * while h() sets the full-rebind bit 0x40 that every mask includes.
 */
package app.databinding;

import static app.ui.common.ViewBindingsKt.setCurrencyAmount;
import static app.ui.common.ViewBindingsKt.setGone;
import static adapters.TextBindingAdapter.setText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;

/**
 * Total expenses and income card for the reports, with a bar comparing them and the viewed
 * period.
 */
public final class ReportsTotalBinding extends ContentListBinding {
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists only slots 7 to 11; slots 1 to 6 are not listed here and are read as the bound
        // views, and slot 0 is the scroll-view root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reports_total_expenses_layout, 7);
        sViewsWithIds.put(R.id.reports_total_income_layout, 8);
        sViewsWithIds.put(R.id.reports_total_bar, 9);
        sViewsWithIds.put(R.id.reports_total_card, 10);
        sViewsWithIds.put(R.id.reports_total_period, 11);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final TextView totalText;

    public ReportsTotalBinding(@NonNull View root) {
        this(root, androidx.databinding.p_2.j(root, 12, null, sViewsWithIds));
    }

    private ReportsTotalBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (CardView) bindings[10], (RecyclerView) bindings[1],
                (RecyclerView) bindings[3], (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[11]);
        final View expensesLayout = (View) bindings[9];
        final LinearLayout incomeSpinner = (LinearLayout) bindings[7];
        final LinearLayout reportsTotalLayout = (LinearLayout) bindings[8];
        final NestedScrollView root1 = (NestedScrollView) bindings[0];
        root1.setTag(null);
        final TextView textView0 = (TextView) bindings[2];
        totalText = textView0;
        totalText.setTag(null);
        headerLabel.setTag(null);
        primaryList.setTag(null);
        secondaryList.setTag(null);
        footerLabel.setTag(null);
        titleLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Bits: 0x1 currency, 0x2 error flag, 0x4 and 0x8 the two empty flags, 0x10 title, 0x20
        // amount, 0x40 full rebind; the copy is taken and cleared under the lock so a bit set
        // during this pass is kept for the next.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final double viewModelAmount = super.amount;
        final boolean viewModelError = super.hasError;
        final boolean viewModelLoading = super.isLoading;
        final boolean viewModelRefresh = super.isRefreshing;
        final String viewModelTitle = super.title;
        final Currency viewModelCurrency2 = super.serviceInfo;

        // Each mask joins a value's bit with 0x40: 0x61 currency and amount, 0x42 error, 0x44
        // expenses flag, 0x48 income flag, 0x50 title.
        final long dirty6 = 0x61L & dirtyFlags;
        final long dirty5 = 0x42L & dirtyFlags;
        final long dirty4 = 0x44L & dirtyFlags;
        // The total text and the expenses list swap visibility: with isLoading true the list is
        // gone and the text shows, with it false the reverse.
        final boolean viewModelAmount2 = dirty4 != 0 && !viewModelLoading;

        final long dirty2 = 0x48L & dirtyFlags;
        // The same swap for the income pair: isRefreshing true hides secondaryList and shows
        // titleLabel.
        final boolean viewModelLoading2 = dirty2 != 0L && !viewModelRefresh;
        final long dirty1 = 0x50L & dirtyFlags;
        if (dirty4 != 0) {
            setGone(totalText, viewModelAmount2);
            setGone(primaryList, viewModelLoading);
        }

        if (dirty6 != 0) {
            // Amount and currency are applied together when either changes, so a new currency
            // reformats the stored amount.
            setCurrencyAmount(headerLabel, viewModelAmount, viewModelCurrency2);
        }

        if (dirty2 != 0) {
            setGone(secondaryList, viewModelRefresh);
            setGone(titleLabel, viewModelLoading2);
        }

        // footerLabel takes its text from the title and its visibility from the error flag on
        // separate bits, so changing one leaves the other as it was.
        if (dirty1 != 0) {
            setText(footerLabel, viewModelTitle);
        }
        if (dirty5 != 0) {
            setGone(footerLabel, viewModelError);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Replaces pending bits with 0x40, which every mask in c() contains, so the next pass
            // refreshes every view.
            dirtyFlags = 0x40L;
        }
        m();
    }

    /** Hides the expenses list and shows its empty text. */
    @Override
    public final void setSubscriptionsEmpty(boolean empty) {
        // Stored in isLoading under bit 0x4, which c() reads through mask 0x44.
        isLoading = empty;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        m();
    }

    /** Hides the income list and shows its empty text. */
    @Override
    public final void setIncomesEmpty(boolean empty) {
        // Stored in isRefreshing under bit 0x8, read through mask 0x48.
        isRefreshing = empty;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        m();
    }

    @Override
    public final void setTotalAmount(double total) {
        // Bit 0x20 sits in mask 0x61, so the current currency is reapplied with the new amount.
        amount = total;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        m();
    }

    @Override
    public final void setCurrency(Currency currency) {
        serviceInfo = currency;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        m();
    }

    /** True when every item is in the one currency: the exchange-rate title is then hidden. */
    @Override
    public final void setHasOtherCurrency(boolean noOtherCurrency) {
        // Stored as hasError under bit 0x2; true hides footerLabel in the next c().
        hasError = noOtherCurrency;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        m();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
