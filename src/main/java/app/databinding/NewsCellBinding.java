/*
 * Maps a news cell's views and hands them to ContentBaseBinding, but binds no data:
 * executeBindings only clears the dirty flags. The flags therefore serve only hasPendingBindings.
 * It reports true from construction, when invalidateAll sets 0x1, until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class NewsCellBinding extends ContentBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six layout ids take slots 1 to 6. The constructor passes 7 with this table and reads
        // slot 0 as a ConstraintLayout.
        sViewsWithIds.put(R.id.news_cell_title, 1);
        sViewsWithIds.put(R.id.news_cell_icon, 2);
        sViewsWithIds.put(R.id.news_cell_source, 3);
        sViewsWithIds.put(R.id.news_cell_link_icon, 4);
        sViewsWithIds.put(R.id.news_cell_date, 5);
        sViewsWithIds.put(R.id.news_cell_bottom_bar, 6);
    }

    public long mDirtyFlags = -1;

    public NewsCellBinding(View root$) {
        this(root$, androidx.databinding.p_2.j(root$, 7, null, sViewsWithIds));
    }

    // Maps the child views once and hands them to the superclass constructor
    private NewsCellBinding(View root$, Object[] views) {
        // The superclass gets null in its last position, and only rootLayout's tag is cleared
        // here.
        super(root$, (ImageView) views[2], (TextView) views[5], (TextView) views[3], (TextView) views[1], (ConstraintLayout) views[0], null);
        this.rootLayout.setTag(null);
        root$.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so whatever this cell shows must be set outside executeBindings.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

}
