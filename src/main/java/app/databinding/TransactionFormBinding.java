/*
 * Abstract binding for a form with an amount input, a card and a row of icons, stored as public
 * final fields, plus three mutable model fields that the constructor leaves null. dimmedView is
 * the same object as title, and getNameInput returns amountInput.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.p_2;

import com.garsanor.subx.vo.Label;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui2.AccountPicker;
import app.ui2.AddMode;

public abstract class TransactionFormBinding extends p_2 {
   public static final int defaultTag = 0;
   public final TextInputEditText amountInput;
   public final TextInputLayout amountLayout;
   public final ImageView backIcon;
   public final CardView card;
   public final ImageView cardIcon;
   public final ImageView categoryIcon;
   public final ImageView accountIcon;
   public final ImageView colorIcon;
   public final ImageView dateIcon;
   public final ImageView noteIcon;
   public final ImageView repeatIcon;
   public final ImageView reminderIcon;
   public final TextView saveLabel;
   /** The title, under the name the row click handler dims it by. */
   public final TextView dimmedView;
   public final TextView title;
   public final ImageView timeIcon;
   /**
    * mModel, mCategoryPicker and mAccountPicker are neither final nor set here, so they stay null
    * until something assigns them.
    */
   public Label mModel;
   public AddMode mCategoryPicker;
   public AccountPicker mAccountPicker;

   public TransactionFormBinding(Object bindingComponent, View root, ImageView backIcon, TextView title, CardView card, ImageView cardIcon, TextInputEditText amountInput, TextInputLayout amountLayout, ImageView categoryIcon, ImageView accountIcon, ImageView noteIcon, ImageView dateIcon, ImageView timeIcon, ImageView repeatIcon, ImageView reminderIcon, ImageView colorIcon, TextView saveLabel) {
      super(0, root, bindingComponent);
      this.backIcon = backIcon;
      this.title = title;
      this.card = card;
      this.cardIcon = cardIcon;
      this.amountInput = amountInput;
      this.amountLayout = amountLayout;
      this.categoryIcon = categoryIcon;
      this.accountIcon = accountIcon;
      this.noteIcon = noteIcon;
      this.dateIcon = dateIcon;
      this.timeIcon = timeIcon;
      this.repeatIcon = repeatIcon;
      this.reminderIcon = reminderIcon;
      this.colorIcon = colorIcon;
      this.saveLabel = saveLabel;
      // No argument feeds dimmedView; it aliases title, so anything done to it is done to the
      // title view.
      this.dimmedView = title;
   }

   /** The row's name field, under the name the click listener reads. */
   public TextInputEditText getNameInput() {
      // Returns amountInput, the only TextInputEditText this binding holds.
      return amountInput;
   }
}
