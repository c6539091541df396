/*
 * Binds a loading placeholder whose four shimmer views carry no data: the constructor resolves the
 * views, stores the binding on the root and marks it dirty, and c() only clears the flags, so f()
 * turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garsanor.subx.R;

/**
 * Loading placeholder for a drawer item cell, with shimmer views for the icon, text, plan and
 * expand icon.
 */
public final class DrawerItemLoadingBinding extends AbstractItemBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the four shimmer placeholders; slot 0 is the LinearLayout root, read
        // separately in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_item_cell_loading_icon_shimmer, 1);
        sViewsWithIds.put(R.id.drawer_item_cell_loading_text_shimmer, 2);
        sViewsWithIds.put(R.id.drawer_item_cell_loading_plan_shimmer, 3);
        sViewsWithIds.put(R.id.drawer_item_cell_loading_expand_icon_shimmer, 4);
    }

    public long dirtyFlags = -1L;

    public DrawerItemLoadingBinding(@NonNull View root) {
        this(root, androidx.databinding.p_2.j(root, 5, null, sViewsWithIds));
    }

    private DrawerItemLoadingBinding(View root, Object[] bindings) {
        super(null, root);
        final View arrowIcon = (View) bindings[4];
        final View iconPlaceholder = (View) bindings[1];
        final View planPlaceholder = (View) bindings[3];
        final View titlePlaceholder = (View) bindings[2];
        final LinearLayout root1 = (LinearLayout) bindings[0];
        root1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // 0x1 is the only bit this binding uses; any non-zero value makes f() report pending
            // work.
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
