/*
 * Holds the views of one advice cell in a list. The constructor looks each view up once by its
 * resource ID and keeps the callback. The getters hand those views to the code that binds data
 * into the cell. Nothing is bound here; the fields only cache the lookups so binding does not
 * search the view tree again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garsanor.subx.R;

import app.recycler.BaseViewHolder;

import app.checks.Checks;

public final class AdviceViewHolder extends BaseViewHolder {
   /**
    * Set to 0 by the static block at the end of the class.
    */
   public static final int ITEM_TYPE;
   public final HomeDataCallback callback;
   public final CardView card;
   public final TextView secondaryText;
   public final LinearLayout valueLayout;
   public final TextView valueText;
   public final LinearLayout infoLayout;
   public final TextView infoText;
   public final ImageView expandMoreIcon;
   public final ImageView icon;
   public final TextView nameText;

   public AdviceViewHolder(View view, HomeDataCallback callback) {
      super(view);
      // Runs before any lookup, so a null callback fails before the view is searched.
      Checks.checkParameter(callback, "callback");
      this.callback = callback;
      // findViewById returns null when the layout lacks the ID, so each field can be null. A view
      // of another class under that ID throws ClassCastException at its cast.
      this.card = (CardView)view.findViewById(R.id.home_advice_cell_card);
      this.secondaryText = (TextView)view.findViewById(R.id.home_advice_cell_secondary);
      this.valueLayout = (LinearLayout)view.findViewById(R.id.home_advice_cell_value_layout);
      this.valueText = (TextView)view.findViewById(R.id.home_advice_cell_value);
      this.infoLayout = (LinearLayout)view.findViewById(R.id.home_advice_cell_info_layout);
      this.infoText = (TextView)view.findViewById(R.id.home_advice_cell_info);
      this.expandMoreIcon = (ImageView)view.findViewById(R.id.home_advice_cell_expand_more);
      this.icon = (ImageView)view.findViewById(R.id.home_advice_cell_icon);
      this.nameText = (TextView)view.findViewById(R.id.home_advice_cell_name);
   }

   // The names HomeCellAdapter binds the cell's views by.
   public final CardView getElement_container() {
      return this.card;
   }

   public final ImageView getIconImage() {
      return this.icon;
   }

   public final ImageView getExpand_more() {
      return this.expandMoreIcon;
   }

   /**
    * The primary text is nameText. valueLayout and infoLayout have no getter and are read through
    * their public fields.
    */
   public final TextView getPrimaryTextView() {
      return this.nameText;
   }

   public final TextView getSecondaryTextView() {
      return this.secondaryText;
   }

   public final TextView getValueTextView() {
      return this.valueText;
   }

   public final TextView getInfoTextView() {
      return this.infoText;
   }

   static {
      ITEM_TYPE = 0;
   }
}
