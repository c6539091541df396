/*
 * Holds typed references to the views of one large screen layout, plus a slot for a
 * SubscriptionEditViewModel, so code using the binding reaches each view through a public field
 * instead of looking it up. The constructor's only work is to call the p_2 constructor and then
 * copy each positional view argument into its matching final field. Field order, parameter order
 * and assignment order differ in places, mainly for the chips. Callers must therefore follow the
 * constructor's parameter list, not the field list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui2.SubscriptionEditViewModel;

import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so it exists only through a subclass constructor that supplies every view. It declares
 * fields and one constructor and adds no methods of its own.
 */
public abstract class ContentBinding2 extends androidx.databinding.p_2{
  public final ImageView image1;

  public final CardView card1;

  public final ImageView image2;

  public final TextView text1;

  public final ImageView image3;

  public final CardView card2;

  public final ImageView image4;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final CardView card3;

  public final CardView card4;

  public final ImageView image5;

  /**
   * The numbered ImageView names skip image6. cancellationDateIcon takes that position in both the
   * field list and the constructor, between image5 and text5, so a search for a missing number
   * leads nowhere.
   */
  public final ImageView cancellationDateIcon;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  public final ImageView image7;

  public final TextView text8;

  public final TextView text9;

  public final TextView text10;

  public final CardView card5;

  public final ImageView image8;

  public final TextView text11;

  public final TextView text12;

  public final TextView text13;

  public final CoordinatorLayout coordinator;

  public final CardView card6;

  public final TextView text14;

  /**
   * currencyIcon sits where image9 would be, between text14 and text15. notifyIcon, regionIcon and
   * statusIcon do the same further down, so image21, image27 and image31 do not exist as fields.
   */
  public final ImageView currencyIcon;

  public final TextView text15;

  public final TextView text16;

  public final TextView text17;

  public final TextView text18;

  public final CardView card7;

  public final ImageView image10;

  public final TextView text19;

  public final ImageView image11;

  public final CardView card8;

  public final ImageView image12;

  public final TextView text20;

  public final TextView text21;

  public final CardView card9;

  public final ImageView image13;

  public final TextView text22;

  public final TextView text23;

  public final TextView text24;

  public final TextView text25;

  public final TextView text26;

  public final CardView card10;

  public final ImageView image14;

  public final ImageView image15;

  public final TextView text27;

  public final TextView text28;

  public final LinearLayout linear;

  public final TextView text29;

  public final ImageView image16;

  public final MaterialCardView materialCard;

  public final CardView card11;

  public final ImageView image17;

  public final TextView text30;

  public final TextView text31;

  public final ChipGroup chipGroup;

  public final CardView card12;

  public final ImageView image18;

  public final TextView text32;

  public final TextView text33;

  public final TextInputLayout inputLayout1;

  public final TextInputEditText editText1;

  public final CardView card13;

  public final ImageView image19;

  public final TextView text34;

  public final TextView text35;

  public final TextInputLayout inputLayout2;

  public final TextInputEditText editText2;

  public final CardView card14;

  public final ImageView image20;

  public final ImageView notifyIcon;

  public final TextView text36;

  public final TextView text37;

  public final TextView text38;

  public final CardView card15;

  public final ImageView image22;

  public final TextView text39;

  public final TextView text40;

  public final CardView card16;

  public final ImageView image23;

  public final TextView text41;

  public final TextView text42;

  public final TextInputLayout inputLayout3;

  /**
   * editText3 and editText4 are adjacent TextInputEditText fields and parameters with only
   * inputLayout3 before them. Swapping them at the call site still compiles and binds each field
   * to the other view.
   */
  public final TextInputEditText editText3;

  public final TextInputEditText editText4;

  /**
   * The TextView numbering has no text43; customSubPriceFirstInterval holds that place between
   * text42 and text44. customSubPriceLastInterval later fills the gap where text46 would be,
   * between text45 and text47.
   */
  public final TextView customSubPriceFirstInterval;

  public final ConstraintLayout constraint1;

  public final CardView card17;

  public final ImageView image24;

  public final TextView text44;

  public final TextInputEditText editText5;

  public final TextView text45;

  public final TextInputLayout inputLayout4;

  public final ImageView image25;

  public final TextView customSubPriceLastInterval;

  public final TextInputLayout inputLayout5;

  public final CardView card18;

  public final ImageView image26;

  public final ImageView regionIcon;

  public final TextView text47;

  public final TextView text48;

  public final TextView text49;

  public final CardView card19;

  public final ImageView image28;

  public final ImageView image29;

  public final TextView text50;

  public final TextView text51;

  public final TextView text52;

  public final CardView card20;

  public final ImageView image30;

  public final TextView text53;

  public final TextView text54;

  public final TextView text55;

  public final ConstraintLayout constraint2;

  public final ImageView statusIcon;

  public final TextView text56;

  public final CardView card21;

  public final ImageView image32;

  public final ImageView image33;

  public final TextView text57;

  public final TextView text58;

  public final TextView text59;

  public final MaterialToolbar toolbar;

  public final CardView card22;

  public final ImageView image34;

  public final TextView text60;

  public final TextView text61;

  public final TextView text62;

  public final ExpandableLayout expandable;

  public final ConstraintLayout constraint3;

  public final TextView text63;

  public final TextView text64;

  public final TextView text65;

  public final ImageView image35;

  public final ConstraintLayout constraint4;

  public final TextView text66;

  public final TextView text67;

  public final TextView text68;

  public final TextView text69;

  public final ImageView image36;

  public final ConstraintLayout constraint5;

  public final TextView text70;

  public final TextView text71;

  public final TextView text72;

  public final TextView text73;

  public final ImageView image37;

  public final ConstraintLayout constraint6;

  public final TextView text74;

  public final TextView text75;

  public final ImageView image38;

  public final ImageView image39;

  /**
   * Declared after every other view but supplied first: chip1 and chip2 are the first two view
   * parameters, right after _root. Reordering the fields does not change what callers must pass.
   */
  public final Chip chip1;

  public final Chip chip2;

  /**
   * Filled from the parameter named chip22, which sits between text40 and card16 in the
   * constructor, far from chip11 and chip21. The parameter's number does not match the field's, so
   * renaming by number would mislead.
   */
  public final Chip chip3;

  /**
   * The only field that is not final, and the constructor never assigns it. It is null until other
   * code sets it, so anything that reads it must handle null before then.
   */
  public SubscriptionEditViewModel mViewModel;

  /**
   * Every view arrives positionally, and many neighbours share a type. For example, text22 to
   * text26 are five TextViews in a row, and image14 and image15 are adjacent ImageViews. A shifted
   * or swapped argument therefore compiles and wires the wrong view. Most parameters share their
   * field's name, which is why every assignment below needs the this. prefix. Without it the
   * parameter would be assigned to itself and the final field left unset, which the compiler
   * rejects.
   */
  public ContentBinding2(Object _bindingComponent, View _root,   final Chip chip11,
      final Chip chip21, final CardView card1, final ImageView image1, final ImageView image2,
      final TextView text1, final ImageView image3, final CardView card2, final ImageView image4,
      final TextView text2, final TextView text3, final TextView text4, final CardView card3,
      final CardView card4, final ImageView image5, final ImageView cancellationDateIcon, final TextView text5,
      final TextView text6, final TextView text7, final ImageView image7, final TextView text8,
      final TextView text9, final TextView text10, final CardView card5, final ImageView image8,
      final TextView text11, final TextView text12, final TextView text13,
      final CoordinatorLayout coordinator, final CardView card6, final TextView text14,
      final ImageView currencyIcon, final TextView text15, final TextView text16, final TextView text17,
      final TextView text18, final CardView card7, final ImageView image10, final TextView text19,
      final ImageView image11, final CardView card8, final ImageView image12, final TextView text20,
      final TextView text21, final CardView card9, final ImageView image13, final TextView text22,
      final TextView text23, final TextView text24, final TextView text25, final TextView text26,
      final CardView card10, final ImageView image14, final ImageView image15, final TextView text27,
      final TextView text28, final LinearLayout linear, final TextView text29,
      final ImageView image16, final MaterialCardView materialCard, final CardView card11,
      final ImageView image17, final TextView text30, final TextView text31,
      final ChipGroup chipGroup, final CardView card12, final ImageView image18,
      final TextView text32, final TextView text33, final TextInputLayout inputLayout1,
      final TextInputEditText editText1, final CardView card13, final ImageView image19,
      final TextView text34, final TextView text35, final TextInputLayout inputLayout2,
      final TextInputEditText editText2, final CardView card14, final ImageView image20,
      final ImageView notifyIcon, final TextView text36, final TextView text37, final TextView text38,
      final CardView card15, final ImageView image22, final TextView text39,
      final TextView text40, final Chip chip22, final CardView card16, final ImageView image23,
      final TextView text41, final TextView text42, final TextInputLayout inputLayout3,
      final TextInputEditText editText3, final TextInputEditText editText4, final TextView customSubPriceFirstInterval,
      final ConstraintLayout constraint1, final CardView card17, final ImageView image24,
      final TextView text44, final TextInputEditText editText5, final TextView text45,
      final TextInputLayout inputLayout4, final ImageView image25, final TextView customSubPriceLastInterval,
      final TextInputLayout inputLayout5, final CardView card18, final ImageView image26,
      final ImageView regionIcon, final TextView text47, final TextView text48, final TextView text49,
      final CardView card19, final ImageView image28, final ImageView image29, final TextView text50,
      final TextView text51, final TextView text52, final CardView card20, final ImageView image30,
      final TextView text53, final TextView text54, final TextView text55,
      final ConstraintLayout constraint2, final ImageView statusIcon, final TextView text56,
      final CardView card21, final ImageView image32, final ImageView image33, final TextView text57,
      final TextView text58, final TextView text59, final MaterialToolbar toolbar,
      final CardView card22, final ImageView image34, final TextView text60, final TextView text61,
      final TextView text62, final ExpandableLayout expandable, final ConstraintLayout constraint3,
      final TextView text63, final TextView text64, final TextView text65, final ImageView image35,
      final ConstraintLayout constraint4, final TextView text66, final TextView text67,
      final TextView text68, final TextView text69, final ImageView image36,
      final ConstraintLayout constraint5, final TextView text70, final TextView text71,
      final TextView text72, final TextView text73, final ImageView image37,
      final ConstraintLayout constraint6, final TextView text74, final TextView text75,
      final ImageView image38, final ImageView image39) {
    // Passes 20 as the first argument to the p_2 constructor, where the other abstract bindings in
    // this package pass 0. The value is handed on unchanged, together with the root view and the
    // binding component.
    super(20, _root, _bindingComponent);
    // The parameters are named chip11 and chip21 but fill chip1 and chip2. Pair each chip
    // parameter with its field by position, not by the digits in its name.
    this.chip1 = chip11;
    this.chip2 = chip21;
    // From here each parameter has the same name as its field and is assigned in parameter order.
    // Adding a view needs a parameter, a final field and an assignment. Leaving out the assignment
    // is a compile error, but assigning the wrong parameter of the same type is not.
    this.card1 = card1;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.image3 = image3;
    this.card2 = card2;
    this.image4 = image4;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.card3 = card3;
    this.card4 = card4;
    this.image5 = image5;
    this.cancellationDateIcon = cancellationDateIcon;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.image7 = image7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.card5 = card5;
    this.image8 = image8;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.coordinator = coordinator;
    this.card6 = card6;
    this.text14 = text14;
    this.currencyIcon = currencyIcon;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.card7 = card7;
    this.image10 = image10;
    this.text19 = text19;
    this.image11 = image11;
    this.card8 = card8;
    this.image12 = image12;
    this.text20 = text20;
    this.text21 = text21;
    this.card9 = card9;
    this.image13 = image13;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
    this.text26 = text26;
    this.card10 = card10;
    this.image14 = image14;
    this.image15 = image15;
    this.text27 = text27;
    this.text28 = text28;
    this.linear = linear;
    this.text29 = text29;
    this.image16 = image16;
    this.materialCard = materialCard;
    this.card11 = card11;
    this.image17 = image17;
    this.text30 = text30;
    this.text31 = text31;
    this.chipGroup = chipGroup;
    this.card12 = card12;
    this.image18 = image18;
    this.text32 = text32;
    this.text33 = text33;
    this.inputLayout1 = inputLayout1;
    this.editText1 = editText1;
    this.card13 = card13;
    this.image19 = image19;
    this.text34 = text34;
    this.text35 = text35;
    this.inputLayout2 = inputLayout2;
    this.editText2 = editText2;
    this.card14 = card14;
    this.image20 = image20;
    this.notifyIcon = notifyIcon;
    this.text36 = text36;
    this.text37 = text37;
    this.text38 = text38;
    this.card15 = card15;
    this.image22 = image22;
    this.text39 = text39;
    this.text40 = text40;
    // chip3 is assigned in the middle of the list because its parameter, chip22, sits at this
    // position in the constructor. It is the only chip not passed at the front.
    this.chip3 = chip22;
    this.card16 = card16;
    this.image23 = image23;
    this.text41 = text41;
    this.text42 = text42;
    this.inputLayout3 = inputLayout3;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.customSubPriceFirstInterval = customSubPriceFirstInterval;
    this.constraint1 = constraint1;
    this.card17 = card17;
    this.image24 = image24;
    this.text44 = text44;
    this.editText5 = editText5;
    this.text45 = text45;
    this.inputLayout4 = inputLayout4;
    this.image25 = image25;
    this.customSubPriceLastInterval = customSubPriceLastInterval;
    this.inputLayout5 = inputLayout5;
    this.card18 = card18;
    this.image26 = image26;
    this.regionIcon = regionIcon;
    this.text47 = text47;
    this.text48 = text48;
    this.text49 = text49;
    this.card19 = card19;
    this.image28 = image28;
    this.image29 = image29;
    this.text50 = text50;
    this.text51 = text51;
    this.text52 = text52;
    this.card20 = card20;
    this.image30 = image30;
    this.text53 = text53;
    this.text54 = text54;
    this.text55 = text55;
    this.constraint2 = constraint2;
    this.statusIcon = statusIcon;
    this.text56 = text56;
    this.card21 = card21;
    this.image32 = image32;
    this.image33 = image33;
    this.text57 = text57;
    this.text58 = text58;
    this.text59 = text59;
    this.toolbar = toolbar;
    this.card22 = card22;
    this.image34 = image34;
    this.text60 = text60;
    this.text61 = text61;
    this.text62 = text62;
    this.expandable = expandable;
    this.constraint3 = constraint3;
    this.text63 = text63;
    this.text64 = text64;
    this.text65 = text65;
    this.image35 = image35;
    this.constraint4 = constraint4;
    this.text66 = text66;
    this.text67 = text67;
    this.text68 = text68;
    this.text69 = text69;
    this.image36 = image36;
    this.constraint5 = constraint5;
    this.text70 = text70;
    this.text71 = text71;
    this.text72 = text72;
    this.text73 = text73;
    this.image37 = image37;
    this.constraint6 = constraint6;
    this.text74 = text74;
    this.text75 = text75;
    this.image38 = image38;
    this.image39 = image39;
  }
}
