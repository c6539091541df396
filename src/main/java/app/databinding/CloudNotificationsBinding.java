/*
 * Binds the cloud notifications screen: a list and an empty-state text inside a coordinator
 * layout, with the inherited mode value deciding which of the two is shown. The constructor casts
 * the slots to ListScreenBinding2's views and calls h(). That raises the flag that makes the next
 * c() pass apply mode.
 */
package app.databinding;

import android.util.SparseIntArray;

public final class CloudNotificationsBinding extends ListScreenBinding2 {

    public static final SparseIntArray sIdIndexes = new SparseIntArray();


    /**
     * Only slots 3 and 4 need the id table, and slot 4 is not passed to the superclass. Slots 0 to
     * 2 have their tags cleared in the constructor.
     */
    public long mDirtyFlags = -1L;    static {
        sIdIndexes.put(com.garsanor.subx.R.id.cloud_notifications_toolbar, 3);
        sIdIndexes.put(com.garsanor.subx.R.id.cloud_notifications_list_card, 4);
    }
    public CloudNotificationsBinding(android.view.View rootView) {
        this(rootView, androidx.databinding.p_2.j(rootView, 5, null, sIdIndexes));
    }

    private CloudNotificationsBinding(android.view.View rootView, Object[] bindings) {
        super(null, rootView
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1], (com.google.android.material.appbar.MaterialToolbar) bindings[3]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.recyclerview.widget.RecyclerView) bindings[2]).setTag(null);
        ((android.widget.TextView) bindings[1]).setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                // Value 2 falls inside the mask 3 that c() tests, so the first pass after h()
                // always applies mode.
                mDirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0;
        }
        // With mode 0, setGone receives true for list and false for emptyText; any other value,
        // say 2, gives the reverse, so exactly one of the two views gets true.
        int modeValue = mode;
        boolean modeNullableEquals0 = false;
        boolean modeNullableEquals00 = false;
        if ((dirtyFlags & 3L) != 0) {
            modeNullableEquals0 = (modeValue) == (0);
            modeNullableEquals00 = !(modeValue == 0);
        }
        if ((dirtyFlags & 3L) != 0) {
            app.ui.common.ViewBindingsKt.setGone(this.list, modeNullableEquals0);
            app.ui.common.ViewBindingsKt.setGone(this.emptyText, modeNullableEquals00);
        }
    }
}
