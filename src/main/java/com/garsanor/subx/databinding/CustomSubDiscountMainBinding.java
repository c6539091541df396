/*
 * Holds the discount form's views as typed final fields, set once in the constructor from the
 * layout's bindings array after the superclass has been given the same root and array. Each field
 * reads one fixed slot and casts it to its view type. The slot numbers must therefore follow the
 * order in which the layout lists its bound views. A view of another type in a slot makes the cast
 * throw ClassCastException.
 */
package com.garsanor.subx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.FragmentCustomSubDiscountMainBinding;

/**
 * The discount form's binding (custom_sub_discount_main): each view under the name of its layout
 * id. A row's button is its card, its container the card's layout, and its large label the one
 * shown while the row has no value. Built from the slots of the layout's bindings array.
 */
public abstract class CustomSubDiscountMainBinding extends FragmentCustomSubDiscountMainBinding {
   /**
    * Header views: the back and save icons, then the amount and cycle texts.
    */
   public final ImageView customSubDiscountMainBack;
   public final ImageView customSubDiscountMainSave;
   public final TextView customSubDiscountMainAmount;
   public final TextView customSubDiscountMainCycle;
   public final LinearLayout customSubDiscountMainDiscountLayout;
   public final TextView customSubDiscountMainDiscountText;
   /**
    * The use-discount row: its card, an icon, a label and a toggle icon.
    */
   public final CardView customSubDiscountMainUseDiscount;
   public final ImageView customSubDiscountMainUseDiscountIcon;
   public final TextView customSubDiscountMainUseDiscountLabel;
   public final ImageView customSubDiscountMainUseDiscountToggle;
   /**
    * The type row sets the pattern the price, cycle and period rows repeat: card, container, icon,
    * large label, then label. The rows differ only in what follows the label.
    */
   public final CardView customSubDiscountMainTypeButton;
   public final ConstraintLayout customSubDiscountMainTypeContainer;
   public final ImageView customSubDiscountMainTypeIcon;
   public final TextView customSubDiscountMainTypeLabelLarge;
   public final TextView customSubDiscountMainTypeLabel;
   public final TextView customSubDiscountMainTypeValue;
   /**
    * After its labels, the price row has the start currency text, the text input layout with its
    * edit text, and the end currency text.
    */
   public final CardView customSubDiscountMainPriceButton;
   public final ConstraintLayout customSubDiscountMainPriceContainer;
   public final ImageView customSubDiscountMainPriceIcon;
   public final TextView customSubDiscountMainPriceLabelLarge;
   public final TextView customSubDiscountMainPriceLabel;
   public final TextView customSubDiscountMainPriceCurrencyStart;
   public final TextInputLayout customSubDiscountMainPriceLayout;
   public final TextInputEditText customSubDiscountMainPriceEditText;
   public final TextView customSubDiscountMainPriceCurrencyEnd;
   /**
    * The cycle row is laid out like the type row, ending in a value text.
    */
   public final CardView customSubDiscountMainCycleButton;
   public final ConstraintLayout customSubDiscountMainCycleContainer;
   public final ImageView customSubDiscountMainCycleIcon;
   public final TextView customSubDiscountMainCycleLabelLarge;
   public final TextView customSubDiscountMainCycleLabel;
   public final TextView customSubDiscountMainCycleValue;
   /**
    * The period row ends in a Material Slider and a linear layout holding the period amount text.
    */
   public final CardView customSubDiscountMainPeriodButton;
   public final ConstraintLayout customSubDiscountMainPeriodContainer;
   public final ImageView customSubDiscountMainPeriodIcon;
   public final TextView customSubDiscountMainPeriodLabelLarge;
   public final TextView customSubDiscountMainPeriodLabel;
   public final Slider customSubDiscountMainPeriodSlider;
   public final LinearLayout customSubDiscountMainPeriodAmountLayout;
   public final TextView customSubDiscountMainPeriodAmount;

   /**
    * The array needs at least 42 slots, since 41 is the highest index read. A shorter array throws
    * ArrayIndexOutOfBoundsException before the last fields are set.
    */
   protected CustomSubDiscountMainBinding(View root, Object[] bindings) {
      // Java requires the superclass constructor to run first. It receives the same array, so both
      // classes see the same slots.
      super(root, bindings);
      // Slot 1 is the back icon and 3 the save icon. Slots 4 and 5 hold the header texts, and 6
      // and 8 the discount layout and its text.
      this.customSubDiscountMainBack = (ImageView)bindings[1];
      this.customSubDiscountMainSave = (ImageView)bindings[3];
      this.customSubDiscountMainAmount = (TextView)bindings[4];
      this.customSubDiscountMainCycle = (TextView)bindings[5];
      this.customSubDiscountMainDiscountLayout = (LinearLayout)bindings[6];
      this.customSubDiscountMainDiscountText = (TextView)bindings[8];
      // Slots 9 to 12 fill the use-discount row in field order.
      this.customSubDiscountMainUseDiscount = (CardView)bindings[9];
      this.customSubDiscountMainUseDiscountIcon = (ImageView)bindings[10];
      this.customSubDiscountMainUseDiscountLabel = (TextView)bindings[11];
      this.customSubDiscountMainUseDiscountToggle = (ImageView)bindings[12];
      // From here each row takes consecutive slots in field order: type 13 to 18, price 19 to 27,
      // cycle 28 to 33, period 34 to 41. These numbers must change whenever the layout's view
      // order does.
      this.customSubDiscountMainTypeButton = (CardView)bindings[13];
      this.customSubDiscountMainTypeContainer = (ConstraintLayout)bindings[14];
      this.customSubDiscountMainTypeIcon = (ImageView)bindings[15];
      this.customSubDiscountMainTypeLabelLarge = (TextView)bindings[16];
      this.customSubDiscountMainTypeLabel = (TextView)bindings[17];
      this.customSubDiscountMainTypeValue = (TextView)bindings[18];
      this.customSubDiscountMainPriceButton = (CardView)bindings[19];
      this.customSubDiscountMainPriceContainer = (ConstraintLayout)bindings[20];
      this.customSubDiscountMainPriceIcon = (ImageView)bindings[21];
      this.customSubDiscountMainPriceLabelLarge = (TextView)bindings[22];
      this.customSubDiscountMainPriceLabel = (TextView)bindings[23];
      this.customSubDiscountMainPriceCurrencyStart = (TextView)bindings[24];
      // The input layout (25) and its edit text (26) sit between the two currency texts, 24 and
      // 27.
      this.customSubDiscountMainPriceLayout = (TextInputLayout)bindings[25];
      this.customSubDiscountMainPriceEditText = (TextInputEditText)bindings[26];
      this.customSubDiscountMainPriceCurrencyEnd = (TextView)bindings[27];
      this.customSubDiscountMainCycleButton = (CardView)bindings[28];
      this.customSubDiscountMainCycleContainer = (ConstraintLayout)bindings[29];
      this.customSubDiscountMainCycleIcon = (ImageView)bindings[30];
      this.customSubDiscountMainCycleLabelLarge = (TextView)bindings[31];
      this.customSubDiscountMainCycleLabel = (TextView)bindings[32];
      this.customSubDiscountMainCycleValue = (TextView)bindings[33];
      this.customSubDiscountMainPeriodButton = (CardView)bindings[34];
      this.customSubDiscountMainPeriodContainer = (ConstraintLayout)bindings[35];
      this.customSubDiscountMainPeriodIcon = (ImageView)bindings[36];
      this.customSubDiscountMainPeriodLabelLarge = (TextView)bindings[37];
      this.customSubDiscountMainPeriodLabel = (TextView)bindings[38];
      // The slider is at 39, ahead of the amount layout and its text at 40 and 41.
      this.customSubDiscountMainPeriodSlider = (Slider)bindings[39];
      this.customSubDiscountMainPeriodAmountLayout = (LinearLayout)bindings[40];
      this.customSubDiscountMainPeriodAmount = (TextView)bindings[41];
   }
}
