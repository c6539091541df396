/*
 * An abstract binding with no views of its own. It carries three assignable values, subscription,
 * formModel and theme, that start as null.
 */
package app.databinding;

import android.view.View;

import app.sheet.ActionHandler;
import com.garsanor.subx.vo.SortOrder;
import app.ui2.SubscriptionsMenuHandler;

public abstract class SubscriptionDetailBinding extends androidx.databinding.p_2 {
    public SortOrder subscription;
    public ActionHandler formModel;
    public SubscriptionsMenuHandler theme;

    public SubscriptionDetailBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
}
