/*
 * Binds a news filter layout whose views are looked up but never filled from data. The constructor
 * casts slots of the bindings array to their view types for the base class and registers itself on
 * the root view. invalidateAll marks the binding dirty, and executeBindings only clears the flags,
 * so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class NewsFilterBinding extends SubscriptionItemBindingBase {

    /**
     * Maps eight layout IDs to slots 1 to 8, and the constructor also reads slot 0, as a
     * LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.news_filter_language_card, 1);
        VIEW_IDS.put(R.id.news_filter_language_icon, 2);
        VIEW_IDS.put(R.id.news_filter_language_label_no_value, 3);
        VIEW_IDS.put(R.id.news_filter_language_label, 4);
        VIEW_IDS.put(R.id.news_filter_language_value, 5);
        VIEW_IDS.put(R.id.news_filter_language_clear, 6);
        VIEW_IDS.put(R.id.news_filter_my_subs_card, 7);
        VIEW_IDS.put(R.id.news_filter_my_subs_switch, 8);
    }
    public long mDirtyFlags = -1;

    public NewsFilterBinding(View root) {
        this(root, androidx.databinding.p_2.j(root, 9, null, VIEW_IDS));
    }

    private NewsFilterBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], (LinearLayout) bindings[0], (CardView) bindings[7], (ImageView) bindings[8]);
        infoLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, because executeBindings tests no bits.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public final void executeBindings() {
        // Only resets the flags, since no view here is written from bound data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
