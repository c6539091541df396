/*
 * Binds a recommendation dialog layout: the constructor passes its close image, root
 * ConstraintLayout and more button to RecommendationsBaseBinding, tags the root and marks
 * everything dirty. No views are updated later, because executeBindings only clears dirtyFlags
 * under the lock.
 */
package app.databinding;

import com.garsanor.subx.R;

public final class RecommendationsBinding extends RecommendationsBaseBinding {

    public static final android.util.SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.recommendations_close, 1);
        viewIds.put(R.id.recommendations_picture, 2);
        viewIds.put(R.id.recommendations_title, 3);
        viewIds.put(R.id.recommendations_description, 4);
        viewIds.put(R.id.recommendations_more_button, 5);
    }


    /**
     * Size 6 is one past the highest viewIds slot, 5. Slot 0 is the root ConstraintLayout, which
     * viewIds does not list.
     */
    public RecommendationsBinding(android.view.View root) {
        // collects the layout's views into an array indexed as in viewIds
        this(root, j(root, 6, null, viewIds));
    }
    private RecommendationsBinding(android.view.View root, Object[] bindings) {
        // Slots 0, 1 and 5 are cast to the types the super constructor needs. If the layout
        // changes one of these view types, the failure comes here as a ClassCastException at run
        // time rather than at compile time.
        super(null, root
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[5]
                );
        this.dialogContent.setTag(null);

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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
