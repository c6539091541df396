/*
 * Abstract holder that stores four views in final fields and offers a viewModel variable for the
 * list state.
 */
package app.databinding;

public abstract class RecyclerListBinding extends androidx.databinding.p_2 {

    // views
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.ImageView imageHeader;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final androidx.recyclerview.widget.RecyclerView recyclerItems;

    // variables
    public app.ui2.ListState viewModel;

    /**
     * viewModel is not set here and stays null until assigned. The four views are stored as given,
     * with no null check.
     */
    public RecyclerListBinding(Object dataBindingComponent, android.view.View root
            , android.widget.LinearLayout layoutRoot
            , android.widget.ImageView imageHeader
            , androidx.constraintlayout.widget.ConstraintLayout layoutContent
            , androidx.recyclerview.widget.RecyclerView recyclerItems
    ) {
        super(0, root, dataBindingComponent);
        this.layoutRoot = layoutRoot;
        this.imageHeader = imageHeader;
        this.layoutContent = layoutContent;
        this.recyclerItems = recyclerItems;
    }

}
