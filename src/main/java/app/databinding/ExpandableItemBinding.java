/*
 * Holds the views of an expandable bill row: title and subtitle, detail lines for amount, due
 * date, note and name, footer and badge views, two cards and an ExpandableLayout. The constructor
 * stores the views it is given, then looks up the card and two fade views by id in the inflated
 * root. setItem stores the BillWithSubscription and calls invalidateAll. isVisible and isExpanded
 * are plain fields with no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.common.ExpandableLayout;
import com.garsanor.subx.vo.BillWithSubscription;

public abstract class ExpandableItemBinding extends androidx.databinding.p_2 {
   /**
    * Assigned once, to 0, in the static initializer.
    */
   public static final int ZERO;
   public final TextView title;
   public final View divider;
   public final TextView subtitle;
   public final ImageView expandIcon;
   public final LinearLayout detailsLayout;
   public final TextView amountText;
   public final ImageView amountIcon;
   public final TextView dueText;
   public final ImageView dueIcon;
   public final TextView statusText;
   public final View separator;
   public final TextView noteText;
   public final ImageView noteIcon;
   public final TextView nameText;
   public final ImageView nameIcon;
   public final LinearLayout actionsLayout;
   public final TextView actionText;
   public final LinearLayout footerLayout;
   public final TextView footerText;
   public final TextView footerLabel;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final ImageView badgeIcon;
   public final TextView badgeText;
   public final CardView primaryCard;
   public final CardView secondaryCard;
   public final ImageView secondaryIcon;
   public final TextView secondaryText;
   public final ImageView tertiaryIcon;
   public final TextView tertiaryText;
   public final TextView valueText;
   public final ExpandableLayout expandableLayout;
   /**
    * Null until setItem is called.
    */
   public BillWithSubscription item;
   /**
    * Boxed Booleans, so they start null rather than false, and unboxing one before it is assigned
    * throws NullPointerException.
    */
   public Boolean isVisible;
   public Boolean isExpanded;

   /** Binds [item]: the views it feeds are bound again at the next pass. */
   public void setItem(BillWithSubscription item) {
      this.item = item;
      // Runs even when the same item object is passed again.
      invalidateAll();
   }
   /** The row card (a tap opens or closes the row) under the names the listeners use. */
   public final View itemCard;
   public final View toggleView;
   public final View optionsButton;
   /** The views that fade while the row opens or closes. */
   public final View primaryFadeView;
   public final View secondaryFadeView;

   static {
      ZERO = 0;
   }

   /**
    * The view arguments are stored in parameter order; many share a type, so a subclass that
    * passes them out of order still compiles.
    */
   public ExpandableItemBinding(Object bindingComponent, View root, TextView title, View divider, TextView subtitle, ImageView expandIcon, LinearLayout detailsLayout, TextView amountText, ImageView amountIcon, TextView dueText, ImageView dueIcon, TextView statusText, View separator, TextView noteText, ImageView noteIcon, TextView nameText, ImageView nameIcon, LinearLayout actionsLayout, TextView actionText, LinearLayout footerLayout, TextView footerText, TextView footerLabel, ImageView leftIcon, ImageView rightIcon, ImageView badgeIcon, TextView badgeText, CardView primaryCard, CardView secondaryCard, ImageView secondaryIcon, TextView secondaryText, ImageView tertiaryIcon, TextView tertiaryText, TextView valueText, ExpandableLayout expandableLayout) {
      super(0, root, bindingComponent);
      this.title = title;
      this.divider = divider;
      this.subtitle = subtitle;
      this.expandIcon = expandIcon;
      this.detailsLayout = detailsLayout;
      this.amountText = amountText;
      this.amountIcon = amountIcon;
      this.dueText = dueText;
      this.dueIcon = dueIcon;
      this.statusText = statusText;
      this.separator = separator;
      this.noteText = noteText;
      this.noteIcon = noteIcon;
      this.nameText = nameText;
      this.nameIcon = nameIcon;
      this.actionsLayout = actionsLayout;
      this.actionText = actionText;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
      this.footerLabel = footerLabel;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.badgeIcon = badgeIcon;
      this.badgeText = badgeText;
      this.primaryCard = primaryCard;
      this.secondaryCard = secondaryCard;
      this.secondaryIcon = secondaryIcon;
      this.secondaryText = secondaryText;
      this.tertiaryIcon = tertiaryIcon;
      this.tertiaryText = tertiaryText;
      this.valueText = valueText;
      this.expandableLayout = expandableLayout;
      // The row views the bill listeners click or fade are looked up in the inflated row.
      this.itemCard = root.findViewById(R.id.bill_container);
      // toggleView and optionsButton are the same view as itemCard, so a click listener set
      // through one name replaces one set through another.
      this.toggleView = itemCard;
      this.optionsButton = itemCard;
      this.primaryFadeView = root.findViewById(R.id.bill_primary_fade_view);
      this.secondaryFadeView = root.findViewById(R.id.bill_secondary_fade_view);
   }
}
