/*
 * Holds the views of a service search card, the card with its icon and label, the search input,
 * the service list and a footer card, all set once by the constructor as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;

import com.garsanor.subx.ui.services.ConstantPaddingRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Search card with a search input and the list of matching services.
 */
public abstract class ServicesListBinding extends p_2 {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstantPaddingRecyclerView list;

    @NonNull
    public final MaterialCardView footerCard;

    @NonNull
    public final TextInputEditText searchInput;

    /** The search input under the name the focus listener reads. */
    @NonNull
    public final TextInputEditText searchField;

    /**
     * Views follow the binding component and root in field order; searchInput is passed once and
     * stored under two names.
     */
    public ServicesListBinding(Object _bindingComponent, View _root,
            MaterialCardView card, ImageView icon, TextView label,
            ConstantPaddingRecyclerView list, MaterialCardView footerCard,
            TextInputEditText searchInput) {
        super(0, _root, _bindingComponent);
        this.card = card;
        this.icon = icon;
        this.label = label;
        this.list = list;
        this.footerCard = footerCard;
        this.searchInput = searchInput;
        // Both names hold the same input, so focus or text changes seen through one are seen
        // through the other.
        this.searchField = searchInput;
    }
}
