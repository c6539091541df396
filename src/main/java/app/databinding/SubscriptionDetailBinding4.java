/*
 * Holds the views of a subscription detail card (a title, price and status texts and a list), plus
 * the values bound into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.RecurrenceInterval;

import app.ui2.SubscriptionMode;

public abstract class SubscriptionDetailBinding4 extends androidx.databinding.p_2 {
   public final TextView titleText;
   public final CardView card;
   public final TextView priceText;
   public final TextView statusText;
   public final RecyclerView list;
   /**
    * expanded and label have no setter here, unlike category, subscriptionInfo, status and price.
    */
   public boolean expanded;
   public String label;
   public RecurrenceInterval category;
   public Currency subscriptionInfo;
   public SubscriptionMode status;
   /**
    * A primitive double, so it starts at 0.0 rather than null.
    */
   public double price;

   public SubscriptionDetailBinding4(Object bindingComponent, View root, TextView titleText, CardView card, TextView priceText, TextView statusText, RecyclerView list) {
      super(0, root, bindingComponent);
      this.titleText = titleText;
      this.card = card;
      this.priceText = priceText;
      this.statusText = statusText;
      this.list = list;
   }

   /**
    * Abstract, so each subclass decides how the value is stored and when the views are updated.
    */
   public abstract void setCategory(RecurrenceInterval category);

   public abstract void setSubscriptionInfo(Currency subscriptionInfo);

   public abstract void setStatus(SubscriptionMode status);

   public abstract void setPrice(double price);
}
