/*
 * Holds final references to 113 views of one large layout, along with a mutable viewModel
 * reference. The views range from chips, cards and text inputs to a toolbar, a CoordinatorLayout
 * and an ExpandableLayout. A subclass constructor supplies every view in one fixed order. The
 * constructor passes the binding component, the root and 13 to p_2, then copies each argument into
 * the field of the same name. Fields and parameters share one order, which runs in groups that
 * mostly start at a card, card1 through card13.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionDetailBinding5 extends androidx.databinding.p_2 {
    /**
     * This is neither final nor a constructor parameter, so it is null when the binding is built
     * and callers must check it before use. Its type is SubscriptionIncomeViewModel, not the
     * ViewModelHolder that ListBinding keeps.
     */
    public app.ui2.SubscriptionIncomeViewModel viewModel;
    /**
     * chip1 and chip2 come first in the parameter list, before any card. Both are Chip, so
     * swapping them at a call site compiles and binds each chip to the other's field.
     */
    @NonNull
    public final com.google.android.material.chip.Chip chip1;
    @NonNull
    public final com.google.android.material.chip.Chip chip2;
    /**
     * Each CardView field from card1 to card13 begins a run of parameters. For card1 the run is
     * imageView1, imageView2, textView1 and imageView3, and coordinatorLayout1 closes it before
     * card2 starts.
     */
    @NonNull
    public final androidx.cardview.widget.CardView card1;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.ImageView imageView3;
    /**
     * This is the only CoordinatorLayout held here, and it sits between card1's run and card2 in
     * the parameter order.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout1;
    @NonNull
    public final androidx.cardview.widget.CardView card2;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.ImageView imageView4;
    /**
     * textView3 to textView6 are four TextView parameters in a row after imageView4. A call that
     * passes them out of order still compiles and binds each text to the wrong field.
     */
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final androidx.cardview.widget.CardView card3;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final androidx.cardview.widget.CardView card4;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.ImageView imageView7;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.TextView textView12;
    @NonNull
    public final android.widget.ImageView imageView8;
    /**
     * materialCard1 is a MaterialCardView rather than a plain CardView and is not one of card1 to
     * card13. It follows imageView8 at the end of card4's run.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView materialCard1;
    @NonNull
    public final androidx.cardview.widget.CardView card5;
    @NonNull
    public final android.widget.ImageView imageView9;
    @NonNull
    public final android.widget.TextView textView13;
    @NonNull
    public final android.widget.TextView textView14;
    /**
     * This is the only ChipGroup field, and it closes card5's run after textView13 and textView14.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup1;
    @NonNull
    public final androidx.cardview.widget.CardView card6;
    @NonNull
    public final android.widget.ImageView imageView10;
    @NonNull
    public final android.widget.TextView textView15;
    @NonNull
    public final android.widget.TextView textView16;
    /**
     * In card6 and card7, each TextInputLayout comes directly before its TextInputEditText:
     * inputLayout1 then inputField1, and inputLayout2 then inputField2. Later the order flips, so
     * no layout-then-field rule holds across the whole list.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField1;
    @NonNull
    public final androidx.cardview.widget.CardView card7;
    @NonNull
    public final android.widget.ImageView imageView11;
    @NonNull
    public final android.widget.TextView textView17;
    @NonNull
    public final android.widget.TextView textView18;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout2;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField2;
    @NonNull
    public final androidx.cardview.widget.CardView card8;
    @NonNull
    public final android.widget.ImageView imageView12;
    @NonNull
    public final android.widget.ImageView imageView13;
    @NonNull
    public final android.widget.TextView textView19;
    @NonNull
    public final android.widget.TextView textView20;
    @NonNull
    public final android.widget.TextView textView21;
    /**
     * card3, card8, card9 and card11 each lead one or two ImageViews followed by exactly three
     * TextViews, for example imageView14 then textView22 to textView24 for card9. card12 starts
     * the same way and then continues.
     */
    @NonNull
    public final androidx.cardview.widget.CardView card9;
    @NonNull
    public final android.widget.ImageView imageView14;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.TextView textView23;
    @NonNull
    public final android.widget.TextView textView24;
    @NonNull
    public final androidx.cardview.widget.CardView card10;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.TextView textView25;
    @NonNull
    public final android.widget.TextView textView26;
    /**
     * card10's run is the longest and mixes types. After imageView15, textView25 and textView26 it
     * holds chip3, inputField3, textView27, container1, inputField4, textView28, inputLayout3,
     * imageView16, textView29 and inputLayout4. As a result, inputField3 and inputField4 both come
     * before inputLayout3 and inputLayout4.
     */
    @NonNull
    public final com.google.android.material.chip.Chip chip3;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField3;
    @NonNull
    public final android.widget.TextView textView27;
    /**
     * container1 is the first of six ConstraintLayout fields. container1 and container2 sit inside
     * the card10 and card12 runs, while container3 to container6 all follow card13.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField4;
    @NonNull
    public final android.widget.TextView textView28;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;
    @NonNull
    public final android.widget.ImageView imageView16;
    @NonNull
    public final android.widget.TextView textView29;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout4;
    @NonNull
    public final androidx.cardview.widget.CardView card11;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final android.widget.ImageView imageView18;
    @NonNull
    public final android.widget.TextView textView30;
    @NonNull
    public final android.widget.TextView textView31;
    @NonNull
    public final android.widget.TextView textView32;
    @NonNull
    public final androidx.cardview.widget.CardView card12;
    @NonNull
    public final android.widget.ImageView imageView19;
    @NonNull
    public final android.widget.TextView textView33;
    @NonNull
    public final android.widget.TextView textView34;
    @NonNull
    public final android.widget.TextView textView35;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container2;
    @NonNull
    public final android.widget.ImageView imageView20;
    @NonNull
    public final android.widget.TextView textView36;
    /**
     * toolbar1, the only MaterialToolbar here, is the last parameter of card12's run and comes
     * just before card13.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar1;
    @NonNull
    public final androidx.cardview.widget.CardView card13;
    @NonNull
    public final android.widget.ImageView imageView21;
    @NonNull
    public final android.widget.TextView textView37;
    @NonNull
    public final android.widget.TextView textView38;
    @NonNull
    public final android.widget.TextView textView39;
    /**
     * expandableLayout1 is the single ExpandableLayout field and follows textView39 in card13's
     * run. Everything after it, from container3 to imageView26, is passed in groups that each
     * start at a ConstraintLayout.
     */
    @NonNull
    public final com.garsanor.subx.ui.common.ExpandableLayout expandableLayout1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container3;
    @NonNull
    public final android.widget.TextView textView40;
    @NonNull
    public final android.widget.TextView textView41;
    @NonNull
    public final android.widget.TextView textView42;
    @NonNull
    public final android.widget.ImageView imageView22;
    /**
     * container3 heads three TextViews and one ImageView, textView40 to textView42 then
     * imageView22. container4 and container5 each head four TextViews and one ImageView, for
     * example textView43 to textView46 then imageView23. container6 heads two TextViews followed
     * by two ImageViews.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container4;
    @NonNull
    public final android.widget.TextView textView43;
    @NonNull
    public final android.widget.TextView textView44;
    @NonNull
    public final android.widget.TextView textView45;
    @NonNull
    public final android.widget.TextView textView46;
    @NonNull
    public final android.widget.ImageView imageView23;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container5;
    @NonNull
    public final android.widget.TextView textView47;
    @NonNull
    public final android.widget.TextView textView48;
    @NonNull
    public final android.widget.TextView textView49;
    @NonNull
    public final android.widget.TextView textView50;
    @NonNull
    public final android.widget.ImageView imageView24;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container6;
    @NonNull
    public final android.widget.TextView textView51;
    @NonNull
    public final android.widget.TextView textView52;
    /**
     * imageView25 and imageView26 are the final two parameters and both ImageView, so transposing
     * them at the call site compiles and swaps the two images.
     */
    @NonNull
    public final android.widget.ImageView imageView25;
    @NonNull
    public final android.widget.ImageView imageView26;

    public SubscriptionDetailBinding5(Object _bindingComponent, @NonNull View _root,
        @NonNull com.google.android.material.chip.Chip chip1,
        @NonNull com.google.android.material.chip.Chip chip2,
        @NonNull androidx.cardview.widget.CardView card1,
        @NonNull android.widget.ImageView imageView1,
        @NonNull android.widget.ImageView imageView2,
        @NonNull android.widget.TextView textView1,
        @NonNull android.widget.ImageView imageView3,
        @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout1,
        @NonNull androidx.cardview.widget.CardView card2,
        @NonNull android.widget.TextView textView2,
        @NonNull android.widget.ImageView imageView4,
        @NonNull android.widget.TextView textView3,
        @NonNull android.widget.TextView textView4,
        @NonNull android.widget.TextView textView5,
        @NonNull android.widget.TextView textView6,
        @NonNull androidx.cardview.widget.CardView card3,
        @NonNull android.widget.ImageView imageView5,
        @NonNull android.widget.TextView textView7,
        @NonNull android.widget.TextView textView8,
        @NonNull android.widget.TextView textView9,
        @NonNull androidx.cardview.widget.CardView card4,
        @NonNull android.widget.ImageView imageView6,
        @NonNull android.widget.ImageView imageView7,
        @NonNull android.widget.TextView textView10,
        @NonNull android.widget.TextView textView11,
        @NonNull android.widget.TextView textView12,
        @NonNull android.widget.ImageView imageView8,
        @NonNull com.google.android.material.card.MaterialCardView materialCard1,
        @NonNull androidx.cardview.widget.CardView card5,
        @NonNull android.widget.ImageView imageView9,
        @NonNull android.widget.TextView textView13,
        @NonNull android.widget.TextView textView14,
        @NonNull com.google.android.material.chip.ChipGroup chipGroup1,
        @NonNull androidx.cardview.widget.CardView card6,
        @NonNull android.widget.ImageView imageView10,
        @NonNull android.widget.TextView textView15,
        @NonNull android.widget.TextView textView16,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout1,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField1,
        @NonNull androidx.cardview.widget.CardView card7,
        @NonNull android.widget.ImageView imageView11,
        @NonNull android.widget.TextView textView17,
        @NonNull android.widget.TextView textView18,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout2,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField2,
        @NonNull androidx.cardview.widget.CardView card8,
        @NonNull android.widget.ImageView imageView12,
        @NonNull android.widget.ImageView imageView13,
        @NonNull android.widget.TextView textView19,
        @NonNull android.widget.TextView textView20,
        @NonNull android.widget.TextView textView21,
        @NonNull androidx.cardview.widget.CardView card9,
        @NonNull android.widget.ImageView imageView14,
        @NonNull android.widget.TextView textView22,
        @NonNull android.widget.TextView textView23,
        @NonNull android.widget.TextView textView24,
        @NonNull androidx.cardview.widget.CardView card10,
        @NonNull android.widget.ImageView imageView15,
        @NonNull android.widget.TextView textView25,
        @NonNull android.widget.TextView textView26,
        @NonNull com.google.android.material.chip.Chip chip3,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField3,
        @NonNull android.widget.TextView textView27,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container1,
        @NonNull com.google.android.material.textfield.TextInputEditText inputField4,
        @NonNull android.widget.TextView textView28,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout3,
        @NonNull android.widget.ImageView imageView16,
        @NonNull android.widget.TextView textView29,
        @NonNull com.google.android.material.textfield.TextInputLayout inputLayout4,
        @NonNull androidx.cardview.widget.CardView card11,
        @NonNull android.widget.ImageView imageView17,
        @NonNull android.widget.ImageView imageView18,
        @NonNull android.widget.TextView textView30,
        @NonNull android.widget.TextView textView31,
        @NonNull android.widget.TextView textView32,
        @NonNull androidx.cardview.widget.CardView card12,
        @NonNull android.widget.ImageView imageView19,
        @NonNull android.widget.TextView textView33,
        @NonNull android.widget.TextView textView34,
        @NonNull android.widget.TextView textView35,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container2,
        @NonNull android.widget.ImageView imageView20,
        @NonNull android.widget.TextView textView36,
        @NonNull com.google.android.material.appbar.MaterialToolbar toolbar1,
        @NonNull androidx.cardview.widget.CardView card13,
        @NonNull android.widget.ImageView imageView21,
        @NonNull android.widget.TextView textView37,
        @NonNull android.widget.TextView textView38,
        @NonNull android.widget.TextView textView39,
        @NonNull com.garsanor.subx.ui.common.ExpandableLayout expandableLayout1,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container3,
        @NonNull android.widget.TextView textView40,
        @NonNull android.widget.TextView textView41,
        @NonNull android.widget.TextView textView42,
        @NonNull android.widget.ImageView imageView22,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container4,
        @NonNull android.widget.TextView textView43,
        @NonNull android.widget.TextView textView44,
        @NonNull android.widget.TextView textView45,
        @NonNull android.widget.TextView textView46,
        @NonNull android.widget.ImageView imageView23,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container5,
        @NonNull android.widget.TextView textView47,
        @NonNull android.widget.TextView textView48,
        @NonNull android.widget.TextView textView49,
        @NonNull android.widget.TextView textView50,
        @NonNull android.widget.ImageView imageView24,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout container6,
        @NonNull android.widget.TextView textView51,
        @NonNull android.widget.TextView textView52,
        @NonNull android.widget.ImageView imageView25,
        @NonNull android.widget.ImageView imageView26) {
      // Passes 13 as the first argument, where BillItemBinding, EditFormBinding3, FormBinding,
      // ListBinding and SummaryBinding3 pass 0. A constructor copied from one of those would lose
      // this value.
      super(13, _root, _bindingComponent);
      // Assignments follow parameter order, each argument going to the field of the same name.
      // Because every field is final, leaving one out is a compile error, but assigning a
      // same-typed argument to the wrong field is not.
      this.chip1 = chip1;
      this.chip2 = chip2;
      this.card1 = card1;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.textView1 = textView1;
      this.imageView3 = imageView3;
      this.coordinatorLayout1 = coordinatorLayout1;
      this.card2 = card2;
      this.textView2 = textView2;
      this.imageView4 = imageView4;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.card3 = card3;
      this.imageView5 = imageView5;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
      this.card4 = card4;
      this.imageView6 = imageView6;
      this.imageView7 = imageView7;
      this.textView10 = textView10;
      this.textView11 = textView11;
      this.textView12 = textView12;
      this.imageView8 = imageView8;
      this.materialCard1 = materialCard1;
      this.card5 = card5;
      this.imageView9 = imageView9;
      this.textView13 = textView13;
      this.textView14 = textView14;
      this.chipGroup1 = chipGroup1;
      this.card6 = card6;
      this.imageView10 = imageView10;
      this.textView15 = textView15;
      this.textView16 = textView16;
      this.inputLayout1 = inputLayout1;
      this.inputField1 = inputField1;
      this.card7 = card7;
      this.imageView11 = imageView11;
      this.textView17 = textView17;
      this.textView18 = textView18;
      this.inputLayout2 = inputLayout2;
      this.inputField2 = inputField2;
      this.card8 = card8;
      this.imageView12 = imageView12;
      this.imageView13 = imageView13;
      this.textView19 = textView19;
      this.textView20 = textView20;
      this.textView21 = textView21;
      this.card9 = card9;
      this.imageView14 = imageView14;
      this.textView22 = textView22;
      this.textView23 = textView23;
      this.textView24 = textView24;
      this.card10 = card10;
      this.imageView15 = imageView15;
      this.textView25 = textView25;
      this.textView26 = textView26;
      this.chip3 = chip3;
      this.inputField3 = inputField3;
      this.textView27 = textView27;
      // The parameter list, the field declarations and these assignments match line for line. A
      // new view therefore belongs at the same position in all three to keep them aligned.
      this.container1 = container1;
      this.inputField4 = inputField4;
      this.textView28 = textView28;
      this.inputLayout3 = inputLayout3;
      this.imageView16 = imageView16;
      this.textView29 = textView29;
      this.inputLayout4 = inputLayout4;
      this.card11 = card11;
      this.imageView17 = imageView17;
      this.imageView18 = imageView18;
      this.textView30 = textView30;
      this.textView31 = textView31;
      this.textView32 = textView32;
      this.card12 = card12;
      this.imageView19 = imageView19;
      this.textView33 = textView33;
      this.textView34 = textView34;
      this.textView35 = textView35;
      this.container2 = container2;
      this.imageView20 = imageView20;
      this.textView36 = textView36;
      this.toolbar1 = toolbar1;
      this.card13 = card13;
      this.imageView21 = imageView21;
      this.textView37 = textView37;
      this.textView38 = textView38;
      this.textView39 = textView39;
      this.expandableLayout1 = expandableLayout1;
      this.container3 = container3;
      this.textView40 = textView40;
      this.textView41 = textView41;
      this.textView42 = textView42;
      this.imageView22 = imageView22;
      this.container4 = container4;
      this.textView43 = textView43;
      this.textView44 = textView44;
      this.textView45 = textView45;
      this.textView46 = textView46;
      this.imageView23 = imageView23;
      this.container5 = container5;
      this.textView47 = textView47;
      this.textView48 = textView48;
      this.textView49 = textView49;
      this.textView50 = textView50;
      this.imageView24 = imageView24;
      this.container6 = container6;
      this.textView51 = textView51;
      this.textView52 = textView52;
      this.imageView25 = imageView25;
      // imageView26 is the last assignment, so any code added after it in this constructor runs
      // with all 113 fields set.
      this.imageView26 = imageView26;
    }

  }
