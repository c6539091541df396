package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home totals sheet's binding (home_fragment_total_detailed): the expenses and income lists,
 * the total and the exchange-rate date. HomeFragmentTotalDetailedBindingImpl binds the values.
 */
public abstract class HomeFragmentTotalDetailedBinding extends SubscriptionListBinding {
    /** The root view under the name the sheet returns. */
    public final View mRoot;

    public HomeFragmentTotalDetailedBinding(Object bindingComponent, View root, TextView titleText, RecyclerView firstList,
            RecyclerView secondList, TextView amountText, TextView dateText, TextView nameText) {
        super(bindingComponent, root, titleText, firstList, secondList, amountText, dateText, nameText);
        this.mRoot = root;
    }
}
