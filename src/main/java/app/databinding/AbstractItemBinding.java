/*
 * Base binding with no view fields; it forwards 0, the root and the component to its parent.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractItemBinding extends androidx.databinding.p_2 {

    public AbstractItemBinding(Object dataBindingComponent, View root) {
        super(0, root, dataBindingComponent);
    }

}
