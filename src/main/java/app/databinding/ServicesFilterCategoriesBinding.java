/*
 * Binds the services filter categories layout: a close icon, a title and a RecyclerView list
 * inside a ConstraintLayout root. The constructor passes the close icon, the root and the list to
 * the superclass with null as the last argument, and type-checks the title locally. h() sets one
 * dirty bit, f() reports it, and c() clears it without touching any view, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.R;

/**
 * Binding for the views of the services filter categories layout.
 */
public final class ServicesFilterCategoriesBinding extends RecyclerListBinding3
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.services_filter_categories_close, 1);
        viewIndexMap.put(R.id.services_filter_categories_title, 2);
        viewIndexMap.put(R.id.services_filter_categories_list, 3);
    }

    public ServicesFilterCategoriesBinding(final View view)
    {
        // Four slots: the root at 0, then close, title and list at 1 to 3.
        this(view, j(view, 4, null, viewIndexMap));
    }

    private ServicesFilterCategoriesBinding(final View view, final Object[] bindings)
    {
        // Slot 2, the title, is skipped here, and slot 3 goes to the RecyclerView parameter.
        super(view, (ImageView)bindings[1], (ConstraintLayout)bindings[0], (RecyclerView)bindings[3], null);

        // Views without a field of their own are still checked for their type.
        final TextView title = (TextView)bindings[2];

        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the tags are set, so the binding starts with dirtyFlags at 0x1.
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
        // No observable is bound, so no change is handled.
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
