/*
 * Binds one icon cell: the cell's card and icons are wired into the base binding, and whenever a
 * rebind runs with the model bit set, the base's mModel icon is drawn into tertiaryIcon. Dirty
 * flags, guarded by the instance lock, connect invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.Icon;
import com.google.android.material.card.MaterialCardView;

import app.ui.common.ViewBindingsKt;

public final class CustomSubIconsCellBinding extends IconCardBinding {

    /**
     * Maps each view id to a slot; slots 0 and 1 have no entry, and the 5 handed to j is one above
     * the top slot, 4.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.custom_sub_icons_cell, 2);
        viewIdIndex.put(R.id.custom_sub_icons_cell_cloud, 3);
        viewIdIndex.put(R.id.custom_sub_icons_cell_delete, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public CustomSubIconsCellBinding(View root) {
        this(root, j(root, 5, null, viewIdIndex));
    }

    // The views are looked up once and handed on to the base binding.
    private CustomSubIconsCellBinding(View root, Object[] bindings) {
        super(null, root,
                (MaterialCardView) bindings[0],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[1]
        );
        this.card.setTag(null);
        this.tertiaryIcon.setTag(null);
        // card and tertiaryIcon have their tags cleared first; root then holds this binding under
        // the library's dataBinding key, so code that has only the root view can get the binding
        // back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is a bit inside the 0x3 mask that executeBindings tests, so a full invalidation
            // always redraws the icon.
            mDirtyFlags = 2L;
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
    public final boolean k(int index, int what, Object localObject) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so an invalidateAll arriving during a
            // pass leaves a nonzero value for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Icon iconImage = mModel;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the icon is set; a later
        // call with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setIconImage(this.tertiaryIcon, iconImage, "custom_sub_icons_cell_icon", "custom_sub_icons_cell_icon", "icon_initials_font_size_huge");
        }
    }
}
