/*
 * Abstract binding that keeps a single LinearLayout container in a final field, after passing the
 * root view and binding component to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends androidx.databinding.p_2 {

    public final LinearLayout container;

    public LinearLayoutBinding(Object _bindingComponent, View _root,
    LinearLayout container) {
        super(0, _root, _bindingComponent);
        this.container = container;
    }

}
