/*
 * Holds the views of a list screen set inside a coordinator layout as public final fields. A
 * subclass constructor supplies the views once. The class also keeps a mutable viewModel slot of
 * type LabelPanelHelper.
 */
package app.databinding;

import app.ui.LabelPanelHelper;

public abstract class AbstractCoordinatorBinding extends androidx.databinding.p_2 {

    public AbstractCoordinatorBinding(Object _bindingComponent, android.view.View _root
        , android.widget.LinearLayout listLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView toolbarIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerList) {
        // The views are stored after the super call, so a field is null only if a caller passed
        // null for it.
        super(0, _root, _bindingComponent);
        this.listLayout = listLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarIcon = toolbarIcon;
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
    }

    public final android.widget.LinearLayout listLayout;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.ImageView toolbarIcon;

    public final androidx.recyclerview.widget.RecyclerView recyclerList;

    /**
     * The constructor does not set this, so it stays null until assigned from outside; unlike the
     * view fields it is not final.
     */
    public LabelPanelHelper viewModel;
}
