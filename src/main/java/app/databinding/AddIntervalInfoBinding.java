/*
 * Connects the add interval info layout's views to fields and tracks pending rebinds in a
 * dirty-flag word. The public constructor gathers the views into an array indexed by the slots in
 * viewIndexMap and passes slot 1 as an ImageView and slot 0 as a ConstraintLayout to the
 * superclass. It then marks the binding dirty through h(). f() reports pending work and c() clears
 * it, and because no variables are bound, c() updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;

/**
 * Binding for the views of the add interval info layout.
 */
public final class AddIntervalInfoBinding extends IconLayoutBinding
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    /**
     * Holds pending work as bits: h() sets it to 0x1, c() resets it to 0 and f() reports whether
     * it is non-zero.
     */
    public long dirtyFlags;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        // Maps layout view ids to indexes in the bindings array; slot 0 is not listed and the
        // constructor casts it to ConstraintLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.add_interval_info_close, 1);
        viewIndexMap.put(R.id.add_interval_info_picture, 2);
        viewIndexMap.put(R.id.add_interval_info_title, 3);
        viewIndexMap.put(R.id.add_interval_info_description, 4);
    }

    public AddIntervalInfoBinding(final View view)
    {
        // The slot count 5 is one more than the highest slot in viewIndexMap, so indexes 0 to 4
        // are all valid in the private constructor.
        this(view, j(view, 5, null, viewIndexMap));
    }

    private AddIntervalInfoBinding(final View view, final Object[] bindings)
    {
        super(null, view, (ImageView)bindings[1], (ConstraintLayout)bindings[0]);

        // Views without a field of their own are still checked for their type.
        final TextView description = (TextView)bindings[4];
        final ImageView picture = (ImageView)bindings[2];
        final TextView title = (TextView)bindings[3];

        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after both tags are set, leaving dirtyFlags at 0x1 so f() returns true until
        // c() runs.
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
        // No observable field is bound, so every change notification is reported as not handled.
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
