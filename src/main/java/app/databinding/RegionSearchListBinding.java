/*
 * An abstract holder with the same four views as the region search screen: a container, a list, a
 * search field and an icon, each kept in a final field.
 */
package app.databinding;

import android.view.View;

public abstract class RegionSearchListBinding extends androidx.databinding.p_2 {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.google.android.material.textfield.TextInputEditText searchEdit;
    public final android.widget.ImageView icon;

    /**
     * Callers pass the icon, container, list and search field in that order. The binding component
     * comes first and the root view second.
     */
    public RegionSearchListBinding(Object _bindingComponent, View _root
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView list
        , com.google.android.material.textfield.TextInputEditText searchEdit
    ) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.list = list;
        this.searchEdit = searchEdit;
        this.icon = icon;
    }
}
