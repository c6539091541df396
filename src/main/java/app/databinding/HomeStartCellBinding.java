/*
 * Binds the home start cell layout: an icon, a title, a check icon and a bottom bar inside a
 * ConstraintLayout. The constructor passes the check icon (slot 3) before the icon (slot 1), then
 * the root and the title, to the superclass, and checks the bottom bar's type locally. A single
 * dirty bit is set by h(), reported by f() and cleared by c(), which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

/**
 * Binding for the views of the home start cell layout.
 */
public final class HomeStartCellBinding extends IconTextBinding
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    /**
     * 0 when clean, and 0x1 after h() until c() runs.
     */
    public long dirtyFlags;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.home_start_cell_icon, 1);
        viewIndexMap.put(R.id.home_start_cell_title, 2);
        viewIndexMap.put(R.id.home_start_cell_check, 3);
        viewIndexMap.put(R.id.home_start_cell_bottom_bar, 4);
    }

    public HomeStartCellBinding(final View view)
    {
        // Five slots: the root at 0 and the four ids of viewIndexMap at 1 to 4.
        this(view, j(view, 5, null, viewIndexMap));
    }

    private HomeStartCellBinding(final View view, final Object[] bindings)
    {
        super(null, view, (ImageView)bindings[3],
                (ImageView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[2]);

        // Views without a field of their own are still checked for their type.
        final View bottomBar = (View)bindings[4];

        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after both tags are set, so the new binding starts out with work pending.
        h();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void h()
    {

        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean f()
    {

        synchronized (this)
        {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object)
    {
        // Nothing observable is bound, so no change is ever handled here.
        return false;
    }

    @Override
    public final void c()
    {

        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
}
