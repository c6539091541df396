package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.vo.Currency;

import adapters.TextBindingAdapter;
import app.ui.common.ViewBindingsKt;

/**
 * Binds the home totals sheet. The sheet writes each value and ORs its bit into dirtyFlags: total
 * 0x1, noForeignCurrency 0x2, firstListEmpty 0x4, secondListEmpty 0x8, exchangeRateDate 0x10,
 * currency 0x20; 0x40 is the full rebind.
 */
public final class HomeFragmentTotalDetailedBindingImpl extends HomeFragmentTotalDetailedBinding {
    public long dirtyFlags = -1L;
    public double total;
    public boolean noForeignCurrency;
    public boolean firstListEmpty;
    public boolean secondListEmpty;
    public String exchangeRateDate;
    public Currency currency;

    public HomeFragmentTotalDetailedBindingImpl(View root) {
        // Slot 0 is the root, slots 1 to 6 the tagged views.
        this(root, androidx.databinding.p_2.j(root, 7, null, null));
    }

    private HomeFragmentTotalDetailedBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The total shows once a currency is known; an empty list is hidden.
        if ((flags & 0x61L) != 0L && currency != null) {
            ViewBindingsKt.setCurrencyAmount(amountText, total, currency);
        }
        if ((flags & 0x44L) != 0L) {
            ViewBindingsKt.setGone(firstList, firstListEmpty);
        }
        if ((flags & 0x48L) != 0L) {
            ViewBindingsKt.setGone(secondList, secondListEmpty);
        }
        // The exchange-rate date is only shown while some item is in another currency.
        if ((flags & 0x50L) != 0L) {
            TextBindingAdapter.setText(dateText, exchangeRateDate);
        }
        if ((flags & 0x42L) != 0L) {
            ViewBindingsKt.setGone(dateText, noForeignCurrency);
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
            dirtyFlags = 0x40L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
