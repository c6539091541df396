/*
 * Binds a language filter panel whose views are passed into the base binding once. It has no
 * model, so its dirty flags only record that a rebind was asked for, and executeBindings does
 * nothing but clear them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;

public final class NewsFilterLanguagesBinding extends RecyclerLayoutBinding {

    /**
     * Maps view ids to slots 1 to 3. Slot 0, the ConstraintLayout container, has no entry, and the
     * 4 given to j is one above slot 3.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.news_filter_languages_close, 1);
        viewIdIndex.put(R.id.news_filter_languages_title, 2);
        viewIdIndex.put(R.id.news_filter_languages_list, 3);
    }

    public long mDirtyFlags = -1L;

    public NewsFilterLanguagesBinding(View root) {
        this(root, j(root, 4, null, viewIdIndex));
    }

    // The views are looked up once and handed on to the base binding.
    private NewsFilterLanguagesBinding(View root, Object[] bindings) {
        // The base receives the close icon, the container and the list in that order, with null
        // for its last parameter.
        super(root,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                null
        );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after root is tagged, setting the flags to 1, so hasPendingBindings reports true
        // until the requested rebind clears them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            // Clears every bit without touching any view, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0L;
        }
    }
}
