/*
 * Binds the add-label sheet. The public constructor gets a view array for the root and hands it to
 * the private one. That constructor passes the typed views to ManageSubscriptionsBinding, tags the
 * root with this binding and marks the binding dirty. On the first executeBindings the empty icon
 * gets a click listener. Its onClick asks the view model, cast to AddLabelPresenter, to hide the
 * keyboard and dismiss.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;

import callback.ClickHandler;
import callback.ClickListener;
import app.ui2.AddLabelPresenter;
import app.ui2.ManageViewModel;

public final class AddLabelBinding extends ManageSubscriptionsBinding implements ClickHandler {

    /**
     * Maps each view id to the array slot the private constructor casts it from; add_label_add is
     * 7 and becomes the Button passed first, while add_label_title at 4 is not among the
     * constructor's arguments.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_label_base_coordinator, 2);
        sViewsWithIds.put(R.id.add_label_container, 3);
        sViewsWithIds.put(R.id.add_label_title, 4);
        sViewsWithIds.put(R.id.add_label_list, 5);
        sViewsWithIds.put(R.id.add_label_manage, 6);
        sViewsWithIds.put(R.id.add_label_add, 7);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2, the
     * only bit executeBindings tests.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ClickListener mCallback1;

    public AddLabelBinding(View root) {
        this(root, j(root, 8, null, sViewsWithIds));
    }

    private AddLabelBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[7], (LinearLayout) bindings[0], (CoordinatorLayout) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[3], (RecyclerView) bindings[5], (Button) bindings[6]);
        this.bottomSheet.setTag(null);
        this.emptyIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener object, made once and reused on every rebind; onClick below reads no source
        // id, so a click does the same thing whatever it reports.
        mCallback1 = new ClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The field is read once. With no view model a click does nothing; otherwise the view
        // model must be an AddLabelPresenter for the cast to succeed.
        ManageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ((AddLabelPresenter) viewModel).hideKeyboardAndDismiss();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll that runs meanwhile is either
        // seen now or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyIcon.setOnClickListener(mCallback1);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
