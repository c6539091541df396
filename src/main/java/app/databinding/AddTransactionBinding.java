package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form views grouped into type, date, amount, note and tag cards, plus name fields and save, close
 * and delete controls. Nothing here sets their content.
 */
public abstract class AddTransactionBinding extends p_2 {
   public final ImageView amountIcon;
   public final TextView amountTitle;
   public final TextView amountValue;
   public final Button saveButton;
   public final TextInputEditText nameInput;
   public final TextInputLayout nameLayout;
   public final ConstraintLayout amountLayout;
   public final MaterialCardView amountCard;
   public final ImageView closeIcon;
   public final CardView noteCard;
   public final CardView tagCard;
   public final ConstraintLayout noteLayout;
   public final MaterialCardView dateCard;
   public final ImageView dateIcon;
   public final MaterialCardView typeCard;
   public final ImageView noteIcon;
   public final ImageView tagIcon;
   public final ConstraintLayout dateLayout;
   public final TextView dateTitle;
   public final TextView dateValue;
   public final TextView dateHint;
   public final TextView noteHint;
   public final ImageView deleteIcon;
   public final TextView noteTitle;
   public final TextView noteValue;
   public final TextInputEditText noteInput;
   public final TextView tagHint;
   public final TextView tagTitle;
   public final TextView tagValue;
   public final TextInputLayout tagLayout;
   public final ConstraintLayout typeLayout;
   public final ImageView typeIcon;
   public final TextView typeTitle;
   public final TextView typeValue;
   public final TextView typeHint;

   /**
    * 35 views follow root, and the groups do not share an internal order. Type and date pass card
    * then layout, amount passes layout then card, and tag passes title first with its card fourth.
    * Many arguments share TextView or ImageView, so a misplaced one still compiles.
    */
   public AddTransactionBinding(Object bindingComponent, View root, Button saveButton, ImageView closeIcon, MaterialCardView typeCard, ConstraintLayout typeLayout, ImageView typeIcon, TextView typeTitle, TextView typeValue, TextView typeHint, MaterialCardView dateCard, ConstraintLayout dateLayout, ImageView dateIcon, TextView dateTitle, TextView dateValue, TextView dateHint, ConstraintLayout amountLayout, MaterialCardView amountCard, ImageView amountIcon, TextView amountTitle, TextView amountValue, TextInputLayout nameLayout, TextInputEditText nameInput, CardView noteCard, ConstraintLayout noteLayout, TextView noteTitle, TextView noteValue, TextView noteHint, TextInputEditText noteInput, ImageView noteIcon, TextView tagTitle, TextView tagValue, TextInputLayout tagLayout, CardView tagCard, ImageView tagIcon, TextView tagHint, ImageView deleteIcon) {
      super(0, root, bindingComponent);
      this.saveButton = saveButton;
      this.closeIcon = closeIcon;
      this.typeCard = typeCard;
      this.typeLayout = typeLayout;
      this.typeIcon = typeIcon;
      this.typeTitle = typeTitle;
      this.typeValue = typeValue;
      this.typeHint = typeHint;
      this.dateCard = dateCard;
      this.dateLayout = dateLayout;
      this.dateIcon = dateIcon;
      this.dateTitle = dateTitle;
      this.dateValue = dateValue;
      this.dateHint = dateHint;
      this.amountLayout = amountLayout;
      this.amountCard = amountCard;
      this.amountIcon = amountIcon;
      this.amountTitle = amountTitle;
      this.amountValue = amountValue;
      this.nameLayout = nameLayout;
      this.nameInput = nameInput;
      this.noteCard = noteCard;
      this.noteLayout = noteLayout;
      this.noteTitle = noteTitle;
      this.noteValue = noteValue;
      this.noteHint = noteHint;
      this.noteInput = noteInput;
      this.noteIcon = noteIcon;
      this.tagTitle = tagTitle;
      this.tagValue = tagValue;
      this.tagLayout = tagLayout;
      this.tagCard = tagCard;
      this.tagIcon = tagIcon;
      this.tagHint = tagHint;
      this.deleteIcon = deleteIcon;
   }
}
