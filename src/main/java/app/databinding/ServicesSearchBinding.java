/*
 * Abstract holder that stores six views of a search list layout in final fields, plus a second
 * name for the search input.
 */
package app.databinding;

public abstract class ServicesSearchBinding extends androidx.databinding.p_2 {

    // views
    public final com.google.android.material.card.MaterialCardView cardFirst;
    public final android.widget.ImageView imageIcon;
    public final android.widget.TextView labelTitle;
    public final com.garsanor.subx.ui.services.ConstantPaddingRecyclerView recyclerList;
    public final com.google.android.material.card.MaterialCardView cardSecond;
    public final com.google.android.material.textfield.TextInputEditText inputSearch;
    /** The search input under the name the focus listener reads. */
    public final com.google.android.material.textfield.TextInputEditText searchField;

    /**
     * Swapping cardFirst and cardSecond compiles, since they are the only two MaterialCardView
     * parameters. A TextInputEditText also fits the TextView slot, because it is a TextView
     * subclass.
     */
    public ServicesSearchBinding(Object dataBindingComponent, android.view.View root
            , com.google.android.material.card.MaterialCardView cardFirst
            , android.widget.ImageView imageIcon
            , android.widget.TextView labelTitle
            , com.garsanor.subx.ui.services.ConstantPaddingRecyclerView recyclerList
            , com.google.android.material.card.MaterialCardView cardSecond
            , com.google.android.material.textfield.TextInputEditText inputSearch
    ) {
        super(0, root, dataBindingComponent);
        this.cardFirst = cardFirst;
        this.imageIcon = imageIcon;
        this.labelTitle = labelTitle;
        this.recyclerList = recyclerList;
        this.cardSecond = cardSecond;
        this.inputSearch = inputSearch;
        // Takes the same parameter as inputSearch, so both final fields hold one view, and a null
        // argument leaves both null.
        this.searchField = inputSearch;
    }

}
