/*
 * Binds the home advice cell layout, a card with an icon, a name, secondary text, a value, an info
 * text and an expand icon, rooted in a LinearLayout. The constructor reads the views into an array
 * indexed by the slots in viewIndexMap, passes only slot 0 to the superclass and keeps the other
 * nine as local type checks. Its dirty-flag methods set, report and clear one bit. No variables
 * are bound, so c() changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;

/**
 * Binding for the views of the home advice cell layout.
 */
public final class HomeAdviceCellBinding2 extends LinearBinding2
{

    // ===========================================================
    // Fields
    // ===========================================================

    public static final SparseIntArray viewIndexMap;

    /**
     * Set to 0x1 by h() and cleared by c(); f() reports whether it is non-zero.
     */
    public long dirtyFlags;

    // ===========================================================
    // Constructors
    // ===========================================================

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.home_advice_cell_card, 1);
        viewIndexMap.put(R.id.home_advice_cell_icon, 2);
        viewIndexMap.put(R.id.home_advice_cell_name, 3);
        viewIndexMap.put(R.id.home_advice_cell_secondary, 4);
        viewIndexMap.put(R.id.home_advice_cell_value_layout, 5);
        viewIndexMap.put(R.id.home_advice_cell_value, 6);
        viewIndexMap.put(R.id.home_advice_cell_info_layout, 7);
        viewIndexMap.put(R.id.home_advice_cell_info, 8);
        viewIndexMap.put(R.id.home_advice_cell_expand_more, 9);
    }

    public HomeAdviceCellBinding2(final View view)
    {
        // Ten slots: index 0 for the LinearLayout root, and 1 to 9 from viewIndexMap.
        this(view, j(view, 10, null, viewIndexMap));
    }

    private HomeAdviceCellBinding2(final View view, final Object[] bindings)
    {
        super(null, view, (LinearLayout)bindings[0]);

        // Views without a field of their own are still checked for their type.
        final CardView card = (CardView)bindings[1];
        final ImageView expandMore = (ImageView)bindings[9];
        final ImageView icon = (ImageView)bindings[2];
        final TextView info = (TextView)bindings[8];
        final LinearLayout infoLayout = (LinearLayout)bindings[7];
        final TextView name = (TextView)bindings[3];
        final TextView secondary = (TextView)bindings[4];
        final TextView value = (TextView)bindings[6];
        final LinearLayout valueLayout = (LinearLayout)bindings[5];

        this.dirtyFlags = -1L;
        // Clears the root LinearLayout's tag; the root view then stores this binding under the
        // library's dataBinding key.
        this.linearLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        h();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void h()
    {

        // Written under the same monitor that f() and c() use, so a 64-bit long is never seen
        // half-updated from another thread.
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
        // Returns false whatever the ids and object are, because the layout binds no observable.
        return false;
    }

    @Override
    public final void c()
    {

        // Only resets the flags, since nothing is bound and no view needs updating.
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
}
