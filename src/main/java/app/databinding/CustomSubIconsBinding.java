/*
 * Binds one screen's views: the constructor gets a view array, hands the main views to
 * CustomBaseBinding, adds alias fields, tags the root with this binding and marks everything
 * dirty. The dirtyFlags long is the only state shared between threads. invalidateAll sets it to 1
 * under the object's lock, and executeBindings takes and clears it under the same lock, then acts
 * on the copy. A pass has one visible effect: the setGone call on loadingLayout whenever bit 0x1
 * was set.
 */
package app.databinding;

import app.ui.common.ViewBindingsKt;

import com.garsanor.subx.R;

public final class CustomSubIconsBinding extends CustomBaseBinding {

    public static final android.util.SparseIntArray viewIds;

    /**
     * Starts at -1, all bits set, but the constructor's invalidateAll overwrites it with 1; 0
     * means no pass is pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.custom_sub_icons_custom_progress, 2);
        viewIds.put(R.id.custom_sub_icons_custom_back, 3);
        viewIds.put(R.id.custom_sub_icons_custom_title, 4);
        viewIds.put(R.id.custom_sub_icons_custom_confirm, 5);
        viewIds.put(R.id.custom_sub_icons_custom_portrait_card, 6);
        viewIds.put(R.id.custom_sub_icons_custom_portrait, 7);
        viewIds.put(R.id.custom_sub_icons_custom_shape_card, 8);
        viewIds.put(R.id.custom_sub_icons_custom_shape_icon, 9);
        viewIds.put(R.id.custom_sub_icons_custom_shape_label, 10);
        viewIds.put(R.id.custom_sub_icons_custom_shape_value, 11);
        viewIds.put(R.id.custom_sub_icons_custom_zoom_card, 12);
        viewIds.put(R.id.custom_sub_icons_custom_zoom_icon, 13);
        viewIds.put(R.id.custom_sub_icons_custom_zoom_label, 14);
        viewIds.put(R.id.custom_sub_icons_custom_zoom_slider, 15);
    }


    /**
     * Size 16 is one past the highest viewIds slot, 15. Slots 0 and 1 hold the root
     * ConstraintLayout and the LinearLayout, which viewIds does not list.
     */
    public CustomSubIconsBinding(android.view.View root) {
        // collects the layout's views into an array indexed as in viewIds
        this(root, j(root, 16, null, viewIds));
    }
    private CustomSubIconsBinding(android.view.View root, Object[] bindings) {
        super(null, root
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ortiz.touchview.TouchImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.slider.Slider) bindings[15]
                );
        this.rootLayout.setTag(null);
        this.loadingLayout.setTag(null);
        // Slot 2 is the view that viewIds maps to custom_sub_icons_custom_progress. progressBar on
        // the next line is the same object, not a second lookup.
        this.iconUploadProgress = (android.view.View) bindings[2];
        this.progressBar = this.iconUploadProgress;
        // shapeLabel and cropImageView copy the current references of the inherited nameText and
        // iconPreview, so each pair names one view; the copies keep whatever those fields held at
        // this point.
        this.shapeLabel = this.nameText;
        this.preview = (androidx.cardview.widget.CardView) bindings[6];
        this.cropImageView = this.iconPreview;

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout has no observable fields
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock and used outside it, so the view call
        // runs without holding the monitor. An invalidateAll that lands after the copy leaves 1
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is tested. A value of 1 from invalidateAll, or the initial -1, leads to
        // setGone, while 0 from an earlier pass skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingsKt.setGone(this.loadingLayout, true);
        }
    }
}
