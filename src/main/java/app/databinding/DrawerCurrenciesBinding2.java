/*
 * Binds one currency row. executeBindings passes item's currency icon string to loadIconImage for
 * actionView and passes the whole item to setCurrencyLabel. On a full invalidation it also calls
 * setGone on iconView. Bits in mDirtyFlags, read and cleared under the binding's lock, decide
 * which calls run, and invalidateAll sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.common.ViewBindingsKt;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.Currency;
import com.google.android.material.card.MaterialCardView;

public final class DrawerCurrenciesBinding2 extends CardItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 4 and 5 of the array from p_2.j; the constructor reads slot 4 as the
        // card and slots 0 to 3 for the other views.
        sViewsWithIds.put(R.id.drawer_currencies_card, 4);
        sViewsWithIds.put(R.id.drawer_currencies_cell, 5);
    }

    public long mDirtyFlags = -1;

    public DrawerCurrenciesBinding2(View root$) {
        this(root$, androidx.databinding.p_2.j(root$, 6, null, sViewsWithIds));
    }

    // Maps the child views once and hands them to the superclass constructor
    private DrawerCurrenciesBinding2(View root$, Object[] views) {
        super(null, root$, (MaterialCardView) views[4], (ImageView) views[3], (ImageView) views[1], (TextView) views[2]);
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        this.labelView.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        root$.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags$ = 0;
        synchronized (this) {
            dirtyFlags$ = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Currency bindItem$ = item;

        java.lang.String currencyIcon$ = null;
        // 0x3 is bits 0x1 and 0x2. With a null item currencyIcon$ stays null, and setCurrencyLabel
        // still receives the null item.
        if ((dirtyFlags$ & 0x3L) != 0 && bindItem$ != null) {
            currencyIcon$ = bindItem$.getCurrencyIcon();
        }

        // Only the 0x2 bit that invalidateAll sets reaches this, so an update carrying 0x1 alone
        // skips the setGone call.
        if ((dirtyFlags$ & 0x2L) != 0) {
            ViewBindingsKt.setGone(this.iconView, true);
        }
        if ((dirtyFlags$ & 0x3L) != 0) {
            ViewBindingsKt.loadIconImage(this.actionView, currencyIcon$, false, false);
            ViewBindingsKt.setCurrencyLabel(this.labelView, bindItem$);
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
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

}
