/*
 * Binds the theme selector layout, where the system, light and dark cards each hold a cell with an
 * icon, a title and a check icon. The constructor passes the close icon, each card with its check
 * icon, and the root to the superclass, and type-checks the cells, icons and titles locally. One
 * dirty bit is set by h(), reported by f() and cleared by c(), which changes no view. inflate()
 * builds the binding from the theme_selector layout resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the views of the theme selector layout.
 */
public final class ThemeSelectorBinding extends CardGridBinding3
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
        // Each option uses five consecutive slots (card, cell, icon, title, check): system 3 to 7,
        // light 8 to 12 and dark 13 to 17.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.theme_selector_close, 1);
        viewIndexMap.put(R.id.theme_selector_title, 2);
        viewIndexMap.put(R.id.theme_selector_system_card, 3);
        viewIndexMap.put(R.id.theme_selector_system_cell, 4);
        viewIndexMap.put(R.id.theme_selector_system_icon, 5);
        viewIndexMap.put(R.id.theme_selector_system_title, 6);
        viewIndexMap.put(R.id.theme_selector_system_check, 7);
        viewIndexMap.put(R.id.theme_selector_light_card, 8);
        viewIndexMap.put(R.id.theme_selector_light_cell, 9);
        viewIndexMap.put(R.id.theme_selector_light_icon, 10);
        viewIndexMap.put(R.id.theme_selector_light_title, 11);
        viewIndexMap.put(R.id.theme_selector_light_check, 12);
        viewIndexMap.put(R.id.theme_selector_dark_card, 13);
        viewIndexMap.put(R.id.theme_selector_dark_cell, 14);
        viewIndexMap.put(R.id.theme_selector_dark_icon, 15);
        viewIndexMap.put(R.id.theme_selector_dark_title, 16);
        viewIndexMap.put(R.id.theme_selector_dark_check, 17);
    }

    public ThemeSelectorBinding(final View view)
    {
        // 18 slots cover indexes 0 to 17.
        this(view, j(view, 18, null, viewIndexMap));
    }

    private ThemeSelectorBinding(final View view, final Object[] bindings)
    {
        // The order is close (1), dark card (13) and check (17), root (0), light card (8) and
        // check (12), then system card (3) and check (7).
        super(null, view, (ImageView)bindings[1], (MaterialCardView)bindings[13], (ImageView)bindings[17],
                (ConstraintLayout)bindings[0], (MaterialCardView)bindings[8], (ImageView)bindings[12],
                (MaterialCardView)bindings[3], (ImageView)bindings[7]);

        // Views without a field of their own are still checked for their type.
        final ConstraintLayout darkCell = (ConstraintLayout)bindings[14];
        final ImageView darkIcon = (ImageView)bindings[15];
        final TextView darkTitle = (TextView)bindings[16];
        final ConstraintLayout lightCell = (ConstraintLayout)bindings[9];
        final ImageView lightIcon = (ImageView)bindings[10];
        final TextView lightTitle = (TextView)bindings[11];
        final ConstraintLayout systemCell = (ConstraintLayout)bindings[4];
        final ImageView systemIcon = (ImageView)bindings[5];
        final TextView systemTitle = (TextView)bindings[6];
        final TextView title = (TextView)bindings[2];

        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the binding starts with dirtyFlags at 0x1 and f() returns true.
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
        // No observable is bound, so every change returns false.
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

    /** Inflates theme_selector through the data binding mapper, as generated bindings do. */
    public static ThemeSelectorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent)
    {
        // Passes theme_selector as the layout id, forwards attachToParent unchanged and gives null
        // as the last argument. The cast throws ClassCastException if the returned object is not a
        // ThemeSelectorBinding.
        return (ThemeSelectorBinding) androidx.databinding.p_2.g(inflater, R.layout.theme_selector, parent, attachToParent, null);
    }
}
