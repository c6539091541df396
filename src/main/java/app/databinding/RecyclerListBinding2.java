/*
 * Holds an icon, a RecyclerView and a ConstraintLayout, each set once, and passes the root View
 * and binding component to p_2 with a 0.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding2 extends androidx.databinding.p_2 {

    public RecyclerListBinding2(
            final android.view.View root,
            final android.widget.ImageView icon,
            final androidx.constraintlayout.widget.ConstraintLayout root$,
            final androidx.recyclerview.widget.RecyclerView recyclerView, final java.lang.Object bindingComponent
    ) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.recyclerView = recyclerView;
        // The field root takes the parameter root$; the parameter named root goes only to the
        // superclass.
        this.root = root$;
    }

    public final android.widget.ImageView icon;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.constraintlayout.widget.ConstraintLayout root;

}
