/*
 * Holds only a root view and three settable references: a menu handler, an action handler and a
 * subscription mode, each null until a caller assigns it.
 */
package app.databinding;

import android.view.View;

import app.sheet.ActionHandler;
import androidx.databinding.ViewDataBinding;
import app.ui2.SubscriptionMode;
import app.ui2.SubscriptionsMenuHandler;

public abstract class ContentBinding extends androidx.databinding.p_2 {


    public SubscriptionsMenuHandler headerBinding;
    public ActionHandler viewModel;
    public SubscriptionMode dataItem;



    public ContentBinding(View root, Object component) {
        super(0, root, component);
    }

}
