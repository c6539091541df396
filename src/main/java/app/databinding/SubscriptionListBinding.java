/*
 * Holds a subscription list screen's two RecyclerViews and four TextViews as given by a subclass.
 * It also has mutable fields for a total, a Currency value, a currency code and three flags, which
 * start at 0.0, null or false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.vo.Currency;

public abstract class SubscriptionListBinding extends androidx.databinding.p_2 {

    public final TextView titleText;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView nameText;
    public double totalAmount;
    public Currency subscription;
    public String currencyCode;
    public boolean isMonthly;
    public boolean isYearly;
    public boolean isActive;

    /**
     * The two RecyclerViews are adjacent parameters, so passing them swapped compiles but sends
     * each list to the other field.
     */
    public SubscriptionListBinding(Object bindingComponent, View root, TextView titleText, RecyclerView firstList,
            RecyclerView secondList, TextView amountText, TextView dateText, TextView nameText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.amountText = amountText;
        this.dateText = dateText;
        this.nameText = nameText;
    }
}
