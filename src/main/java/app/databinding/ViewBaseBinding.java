/*
 * Abstract base with no fields that passes 0, the root view and the binding component to the
 * superclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBaseBinding extends androidx.databinding.p_2
{

    // ===========================================================
    // Constructors
    // ===========================================================

    public ViewBaseBinding(final Object _bindingComponent, final View root)
    {
        super(0, root, _bindingComponent);
    }
}
