/*
 * Holds the views of a searchable list screen, a leading and a trailing icon, a search input and a
 * recycler list, fixed by the constructor, with two nullable slots for the discount-notification
 * router and the preset subscription it shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.AddDiscountNotificationRouter;

public abstract class ListScreenBinding extends p_2 {

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextInputEditText searchInput;

    /**
     * Plain nullable fields: null is allowed, and assigning them runs no code in this class.
     */
    @Nullable
    public AddDiscountNotificationRouter mViewModel;

    @Nullable
    public PresetSubscriptionWithRegionsAndPlans mSubscription;

    public ListScreenBinding(Object _bindingComponent, View _root,
      ImageView leadingIcon, RecyclerView list, ImageView trailingIcon,
      TextInputEditText searchInput) {
        super(0, _root, _bindingComponent);
        this.leadingIcon = leadingIcon;
        this.list = list;
        this.trailingIcon = trailingIcon;
        this.searchInput = searchInput;
    }
}
