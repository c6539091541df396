/*
 * Holds twelve views together with seven bound values: a label, an amount, a Currency and four
 * flags. The views are text labels, a summary card, two recycler lists, a linear progress
 * indicator and an empty-state container. The constructor only stores the views it is given. The
 * values live in public fields, and a subclass must implement their abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.vo.Currency;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ExpenseListBinding extends androidx.databinding.p_2 {



    /**
     * The constructor never sets the bound values, so they start at Java defaults: null, false and
     * 0.0. Writing a field directly does not go through its setter below.
     */
    public String label;


    public Currency expense;
    public boolean isEmpty;
    public double amount;


    public final TextView heading;
    public boolean isLoading;
    public final CardView summaryCard;


    public final TextView totalLabel;


    public final RecyclerView itemList;

    public final TextView countLabel;
    public boolean isExpanded;
    public final LinearProgressIndicator progressBar;
    public boolean isSelected;
    public final TextView percentLabel;


    public final LinearLayout emptyContainer;


    public final TextView dateLabel;

    public final TextView valueLabel;

    public final TextView noteLabel;

    public final RecyclerView filterList;

    /**
     * Seven parameters are TextView and two are RecyclerView. Swapping two of the same type
     * compiles but binds the wrong view, for example itemList and filterList.
     */
    public ExpenseListBinding(Object component, View root
            ,TextView heading
            ,CardView summaryCard
            ,TextView totalLabel
            ,RecyclerView itemList
            ,TextView countLabel
            ,LinearProgressIndicator progressBar
            ,TextView percentLabel
            ,LinearLayout emptyContainer
            ,TextView dateLabel
            ,TextView valueLabel
            ,TextView noteLabel
            ,RecyclerView filterList) {
        super(0, root, component);
        this.heading = heading;
        this.summaryCard = summaryCard;
        this.totalLabel = totalLabel;
        this.itemList = itemList;
        this.countLabel = countLabel;
        this.progressBar = progressBar;
        this.percentLabel = percentLabel;
        this.emptyContainer = emptyContainer;
        this.dateLabel = dateLabel;
        this.valueLabel = valueLabel;
        this.noteLabel = noteLabel;
        this.filterList = filterList;
    }

    /** Setters of the bound values; each marks its own views for the next rebind. */
    public abstract void setLabel(String label);

    public abstract void setAmount(double amount);

    public abstract void setExpense(Currency expense);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setIsSelected(boolean isSelected);

    public abstract void setIsExpanded(boolean isExpanded);

    public abstract void setIsEmpty(boolean isEmpty);
}
