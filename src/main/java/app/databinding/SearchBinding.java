/*
 * Abstract holder that stores a search layout's four views in final fields, set once by the
 * constructor.
 */
package app.databinding;

public abstract class SearchBinding extends androidx.databinding.p_2 {

    // views
    public final android.widget.ImageView imageSearch;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.recyclerview.widget.RecyclerView recyclerResults;
    public final com.google.android.material.textfield.TextInputEditText inputSearch;

    /**
     * Each parameter has a different type, none a subtype of another, so passing views in the
     * wrong order fails to compile. Null arguments are stored without a check.
     */
    public SearchBinding(Object dataBindingComponent, android.view.View root
            , android.widget.ImageView imageSearch
            , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
            , androidx.recyclerview.widget.RecyclerView recyclerResults
            , com.google.android.material.textfield.TextInputEditText inputSearch
    ) {
        super(0, root, dataBindingComponent);
        this.imageSearch = imageSearch;
        this.layoutRoot = layoutRoot;
        this.recyclerResults = recyclerResults;
        this.inputSearch = inputSearch;
    }

}
