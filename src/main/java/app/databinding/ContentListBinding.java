/*
 * Holds the views of a list screen, namely two RecyclerViews, a card and four labels, plus public
 * fields for a Currency, a title, an amount and three flags. Subclasses implement six abstract
 * setters covering emptiness, the total, the currency and the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.vo.Currency;

public abstract class ContentListBinding extends androidx.databinding.p_2 {

    public final android.widget.TextView headerLabel;
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    public final android.widget.TextView footerLabel;
    public final android.widget.TextView titleLabel;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.TextView subtitleLabel;
    public Currency serviceInfo;
    public String title;
    /**
     * setTitle is abstract here, so whether it writes the title field is left to the subclass.
     */
    public double amount;
    public boolean isLoading;
    public boolean hasError;
    public boolean isRefreshing;

    /**
     * Parameter order differs from field order: card comes second here but is declared sixth, so a
     * subclass must follow this list rather than the field list.
     */
    public ContentListBinding(Object dataBindingComponent, View root,
            android.widget.TextView headerLabel,
            androidx.cardview.widget.CardView card,
            androidx.recyclerview.widget.RecyclerView primaryList,
            androidx.recyclerview.widget.RecyclerView secondaryList,
            android.widget.TextView footerLabel,
            android.widget.TextView titleLabel,
            android.widget.TextView subtitleLabel) {
        super(0, root, dataBindingComponent);
        this.headerLabel = headerLabel;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.footerLabel = footerLabel;
        this.titleLabel = titleLabel;
        this.card = card;
        this.subtitleLabel = subtitleLabel;
    }

    public abstract void setSubscriptionsEmpty(boolean empty);

    public abstract void setIncomesEmpty(boolean empty);

    /**
     * Takes a raw double, so any rounding or formatting is up to the implementation.
     */
    public abstract void setTotalAmount(double total);

    public abstract void setCurrency(Currency currency);

    public abstract void setHasOtherCurrency(boolean noOtherCurrency);

    public abstract void setTitle(String title);

}
