/*
 * Abstract binding with no view fields that passes the root and component to the base.
 */
package app.databinding;

import android.view.View;

public abstract class BaseContentBinding extends androidx.databinding.p_2 {

    
    public BaseContentBinding(Object runtimeComponent, View childView) {
        super(0, childView, runtimeComponent);
    }


}
