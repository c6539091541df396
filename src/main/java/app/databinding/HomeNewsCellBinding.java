/*
 * Holds the views of one news cell on the home screen. It has no binding variables, so a rebind
 * only clears its single flag. The constructor resolves seven slots, passes the icon, date,
 * source, title and root container to the parent, and stores the binding in the root view's tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;

public final class HomeNewsCellBinding extends ConstraintCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the cell's layout ids to slots 1 to 6. Slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_news_cell_title, 1);
        sViewsWithIds.put(R.id.home_news_cell_icon, 2);
        sViewsWithIds.put(R.id.home_news_cell_source, 3);
        sViewsWithIds.put(R.id.home_news_cell_link_icon, 4);
        sViewsWithIds.put(R.id.home_news_cell_date, 5);
        sViewsWithIds.put(R.id.home_news_cell_bottom_bar, 6);
    }

    /** The icon view under the name the news cell reader uses. */
    public final ImageView homeNewsCellIcon;

    public long dirtyFlags = -1L;

    public HomeNewsCellBinding(View view) {
        this(view, androidx.databinding.p_2.j(view, 7, null, sViewsWithIds));
    }

    private HomeNewsCellBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1], (ConstraintLayout) bindings[0], null);
        // Points at the same icon view that the parent received from slot 2.
        this.homeNewsCellIcon = iconView;
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. It marks that a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so the pass only clears the flag. hasPendingBindings then
        // reports false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
