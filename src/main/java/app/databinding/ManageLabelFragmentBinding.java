package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds manage_label_fragment, the labels dialog: the sized card, its toolbar icon and the list.
 * The fragment sets viewModel (its label panel helper); no view takes a bound value.
 */
public final class ManageLabelFragmentBinding extends AbstractCoordinatorBinding {
    public long mDirtyFlags = -1L;

    public ManageLabelFragmentBinding(View root) {
        // Slot 0 is the root coordinator, slots 1 to 4 the tagged views.
        this(root, androidx.databinding.p_2.j(root, 5, null, null));
    }

    private ManageLabelFragmentBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[2], (CoordinatorLayout) bindings[0], (ImageView) bindings[3],
                (ConstraintLayout) bindings[1], (RecyclerView) bindings[4]);
        this.coordinatorLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.listLayout.setTag(null);
        this.toolbarIcon.setTag(null);
        this.recyclerList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
