/*
 * Abstract binding that holds, as public final fields, every view of a large subscription detail
 * layout. These include two buttons, a run of numbered card groups with icons, titles, values and
 * labels, a chip group and chip, a name input, an ExpandableLayout, and four ConstraintLayout
 * sections. Its single constructor takes all of them in one long parameter list and assigns each
 * to the field of the same name after forwarding 0, root and the component to p_2. No method in
 * the class changes a field afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SubscriptionDetailBinding3 extends p_2 {
   /**
    * Two Button fields: primaryButton leads the parameter list, and secondaryButton sits between
    * the second and third card groups.
    */
   public final Button primaryButton;
   /**
    * First group: a MaterialCardView with two icons, a title, an action icon and its own
    * ConstraintLayout.
    */
   public final MaterialCardView firstCard;
   public final ImageView firstCardIcon;
   public final ImageView firstCardStatusIcon;
   public final TextView firstCardTitle;
   public final ImageView firstCardAction;
   public final ConstraintLayout firstCardLayout;
   /**
    * The second group adds value and label text views next to its title.
    */
   public final MaterialCardView secondCard;
   public final ImageView secondCardIcon;
   public final ImageView secondCardStatusIcon;
   public final TextView secondCardTitle;
   public final TextView secondCardValue;
   public final TextView secondCardLabel;
   public final Button secondaryButton;
   /**
    * The third group declares its texts before its icon and adds a LinearLayout container plus
    * start, end and extra icons.
    */
   public final MaterialCardView thirdCard;
   public final TextView thirdCardTitle;
   public final TextView thirdCardValue;
   public final ImageView thirdCardIcon;
   public final LinearLayout thirdCardContainer;
   public final TextView thirdCardLabel;
   public final ImageView thirdCardStartIcon;
   public final ImageView thirdCardEndIcon;
   public final ImageView thirdCardExtraIcon;
   /**
    * The fourth group has no MaterialCardView; it uses a LinearLayout container, a plain CardView
    * and an image instead.
    */
   public final TextView fourthCardTitle;
   public final ImageView fourthCardIcon;
   public final ImageView fourthCardStatusIcon;
   public final LinearLayout fourthCardContainer;
   public final CardView fourthCardView;
   public final ImageView fourthCardImage;
   /**
    * The fifth group is a LinearLayout with one icon and a title, and the sixth card holds only a
    * title.
    */
   public final LinearLayout fifthCardContainer;
   public final ImageView fifthCardIcon;
   public final TextView fifthCardTitle;
   public final MaterialCardView sixthCard;
   public final TextView sixthCardTitle;
   public final MaterialCardView seventhCard;
   public final ImageView seventhCardIcon;
   public final TextView seventhCardTitle;
   public final TextView seventhCardValue;
   /**
    * The ChipGroup and its ConstraintLayout sit between the seventh and eighth cards in both the
    * field order and the parameter order.
    */
   public final ChipGroup tagChipGroup;
   public final ConstraintLayout tagLayout;
   public final MaterialCardView eighthCard;
   public final ImageView eighthCardIcon;
   public final TextView eighthCardTitle;
   public final TextView eighthCardValue;
   /**
    * The name input pair comes before the ninth card; the edit field keeps its TextInputEditText
    * type, so no cast is needed to reach its text.
    */
   public final TextInputLayout nameInputLayout;
   public final TextInputEditText nameInputField;
   public final MaterialCardView ninthCard;
   public final ImageView ninthCardIcon;
   public final ImageView ninthCardStatusIcon;
   public final TextView ninthCardTitle;
   public final TextView ninthCardValue;
   public final TextView ninthCardLabel;
   public final MaterialCardView tenthCard;
   public final ImageView tenthCardIcon;
   public final TextView tenthCardTitle;
   public final TextView tenthCardValue;
   /**
    * The only Chip field, declared after the tenth card's texts.
    */
   public final Chip selectedChip;
   public final MaterialCardView eleventhCard;
   public final ImageView eleventhCardIcon;
   public final ImageView eleventhCardStatusIcon;
   public final TextView eleventhCardTitle;
   public final TextView eleventhCardValue;
   public final TextView eleventhCardLabel;
   public final MaterialCardView twelfthCard;
   public final ImageView twelfthCardIcon;
   public final TextView twelfthCardTitle;
   public final TextView twelfthCardValue;
   public final TextView twelfthCardLabel;
   public final MaterialCardView thirteenthCard;
   public final ImageView thirteenthCardIcon;
   public final ImageView thirteenthCardStatusIcon;
   public final TextView thirteenthCardTitle;
   public final TextView thirteenthCardValue;
   public final TextView thirteenthCardLabel;
   /**
    * Typed as ExpandableLayout rather than View, so that class's own methods are reachable through
    * this field.
    */
   public final ExpandableLayout expandableDetails;
   /**
    * Details, footer, summary and actions each pair a ConstraintLayout with a title, a value and
    * two icons. Details adds a label, footer and summary each add a label and a note, and actions
    * adds neither.
    */
   public final ConstraintLayout detailsLayout;
   public final TextView detailsTitle;
   public final TextView detailsValue;
   public final TextView detailsLabel;
   public final ImageView detailsIcon;
   public final ImageView detailsStatusIcon;
   public final ConstraintLayout footerLayout;
   public final TextView footerTitle;
   public final TextView footerValue;
   public final TextView footerLabel;
   public final TextView footerNote;
   public final ImageView footerIcon;
   public final ImageView footerStatusIcon;
   public final ConstraintLayout summaryLayout;
   public final TextView summaryTitle;
   public final TextView summaryValue;
   public final TextView summaryLabel;
   public final TextView summaryNote;
   public final ImageView summaryIcon;
   public final ImageView summaryStatusIcon;
   public final ConstraintLayout actionsLayout;
   public final TextView actionsTitle;
   public final TextView actionsValue;
   public final ImageView actionsIcon;
   public final ImageView actionsStatusIcon;

   /**
    * Parameters follow the field declaration order exactly, after the component and root. With 100
    * views, many of them neighbouring TextViews or ImageViews, a shifted argument still compiles,
    * so check every change against the field list.
    */
   public SubscriptionDetailBinding3(Object bindingComponent, View root, Button primaryButton, MaterialCardView firstCard, ImageView firstCardIcon, ImageView firstCardStatusIcon, TextView firstCardTitle, ImageView firstCardAction, ConstraintLayout firstCardLayout, MaterialCardView secondCard, ImageView secondCardIcon, ImageView secondCardStatusIcon, TextView secondCardTitle, TextView secondCardValue, TextView secondCardLabel, Button secondaryButton, MaterialCardView thirdCard, TextView thirdCardTitle, TextView thirdCardValue, ImageView thirdCardIcon, LinearLayout thirdCardContainer, TextView thirdCardLabel, ImageView thirdCardStartIcon, ImageView thirdCardEndIcon, ImageView thirdCardExtraIcon, TextView fourthCardTitle, ImageView fourthCardIcon, ImageView fourthCardStatusIcon, LinearLayout fourthCardContainer, CardView fourthCardView, ImageView fourthCardImage, LinearLayout fifthCardContainer, ImageView fifthCardIcon, TextView fifthCardTitle, MaterialCardView sixthCard, TextView sixthCardTitle, MaterialCardView seventhCard, ImageView seventhCardIcon, TextView seventhCardTitle, TextView seventhCardValue, ChipGroup tagChipGroup, ConstraintLayout tagLayout, MaterialCardView eighthCard, ImageView eighthCardIcon, TextView eighthCardTitle, TextView eighthCardValue, TextInputLayout nameInputLayout, TextInputEditText nameInputField, MaterialCardView ninthCard, ImageView ninthCardIcon, ImageView ninthCardStatusIcon, TextView ninthCardTitle, TextView ninthCardValue, TextView ninthCardLabel, MaterialCardView tenthCard, ImageView tenthCardIcon, TextView tenthCardTitle, TextView tenthCardValue, Chip selectedChip, MaterialCardView eleventhCard, ImageView eleventhCardIcon, ImageView eleventhCardStatusIcon, TextView eleventhCardTitle, TextView eleventhCardValue, TextView eleventhCardLabel, MaterialCardView twelfthCard, ImageView twelfthCardIcon, TextView twelfthCardTitle, TextView twelfthCardValue, TextView twelfthCardLabel, MaterialCardView thirteenthCard, ImageView thirteenthCardIcon, ImageView thirteenthCardStatusIcon, TextView thirteenthCardTitle, TextView thirteenthCardValue, TextView thirteenthCardLabel, ExpandableLayout expandableDetails, ConstraintLayout detailsLayout, TextView detailsTitle, TextView detailsValue, TextView detailsLabel, ImageView detailsIcon, ImageView detailsStatusIcon, ConstraintLayout footerLayout, TextView footerTitle, TextView footerValue, TextView footerLabel, TextView footerNote, ImageView footerIcon, ImageView footerStatusIcon, ConstraintLayout summaryLayout, TextView summaryTitle, TextView summaryValue, TextView summaryLabel, TextView summaryNote, ImageView summaryIcon, ImageView summaryStatusIcon, ConstraintLayout actionsLayout, TextView actionsTitle, TextView actionsValue, ImageView actionsIcon, ImageView actionsStatusIcon) {
      // Java requires the superclass call to come first, so p_2 receives 0, root and the component
      // before any field is set.
      super(0, root, bindingComponent);
      // Each line copies a parameter into the final field of the same name, and the final modifier
      // forces every field to be assigned exactly once here.
      this.primaryButton = primaryButton;
      this.firstCard = firstCard;
      this.firstCardIcon = firstCardIcon;
      this.firstCardStatusIcon = firstCardStatusIcon;
      this.firstCardTitle = firstCardTitle;
      this.firstCardAction = firstCardAction;
      this.firstCardLayout = firstCardLayout;
      this.secondCard = secondCard;
      this.secondCardIcon = secondCardIcon;
      this.secondCardStatusIcon = secondCardStatusIcon;
      this.secondCardTitle = secondCardTitle;
      this.secondCardValue = secondCardValue;
      this.secondCardLabel = secondCardLabel;
      this.secondaryButton = secondaryButton;
      this.thirdCard = thirdCard;
      this.thirdCardTitle = thirdCardTitle;
      this.thirdCardValue = thirdCardValue;
      this.thirdCardIcon = thirdCardIcon;
      this.thirdCardContainer = thirdCardContainer;
      this.thirdCardLabel = thirdCardLabel;
      this.thirdCardStartIcon = thirdCardStartIcon;
      this.thirdCardEndIcon = thirdCardEndIcon;
      this.thirdCardExtraIcon = thirdCardExtraIcon;
      this.fourthCardTitle = fourthCardTitle;
      this.fourthCardIcon = fourthCardIcon;
      this.fourthCardStatusIcon = fourthCardStatusIcon;
      this.fourthCardContainer = fourthCardContainer;
      this.fourthCardView = fourthCardView;
      this.fourthCardImage = fourthCardImage;
      this.fifthCardContainer = fifthCardContainer;
      this.fifthCardIcon = fifthCardIcon;
      this.fifthCardTitle = fifthCardTitle;
      this.sixthCard = sixthCard;
      this.sixthCardTitle = sixthCardTitle;
      this.seventhCard = seventhCard;
      this.seventhCardIcon = seventhCardIcon;
      this.seventhCardTitle = seventhCardTitle;
      this.seventhCardValue = seventhCardValue;
      this.tagChipGroup = tagChipGroup;
      this.tagLayout = tagLayout;
      this.eighthCard = eighthCard;
      this.eighthCardIcon = eighthCardIcon;
      this.eighthCardTitle = eighthCardTitle;
      this.eighthCardValue = eighthCardValue;
      this.nameInputLayout = nameInputLayout;
      this.nameInputField = nameInputField;
      this.ninthCard = ninthCard;
      this.ninthCardIcon = ninthCardIcon;
      this.ninthCardStatusIcon = ninthCardStatusIcon;
      this.ninthCardTitle = ninthCardTitle;
      this.ninthCardValue = ninthCardValue;
      this.ninthCardLabel = ninthCardLabel;
      this.tenthCard = tenthCard;
      this.tenthCardIcon = tenthCardIcon;
      this.tenthCardTitle = tenthCardTitle;
      this.tenthCardValue = tenthCardValue;
      this.selectedChip = selectedChip;
      this.eleventhCard = eleventhCard;
      this.eleventhCardIcon = eleventhCardIcon;
      this.eleventhCardStatusIcon = eleventhCardStatusIcon;
      this.eleventhCardTitle = eleventhCardTitle;
      this.eleventhCardValue = eleventhCardValue;
      this.eleventhCardLabel = eleventhCardLabel;
      this.twelfthCard = twelfthCard;
      this.twelfthCardIcon = twelfthCardIcon;
      this.twelfthCardTitle = twelfthCardTitle;
      this.twelfthCardValue = twelfthCardValue;
      this.twelfthCardLabel = twelfthCardLabel;
      this.thirteenthCard = thirteenthCard;
      this.thirteenthCardIcon = thirteenthCardIcon;
      this.thirteenthCardStatusIcon = thirteenthCardStatusIcon;
      this.thirteenthCardTitle = thirteenthCardTitle;
      this.thirteenthCardValue = thirteenthCardValue;
      this.thirteenthCardLabel = thirteenthCardLabel;
      // The ExpandableLayout is stored between the thirteenth card and the details section,
      // matching its place in the parameter list.
      this.expandableDetails = expandableDetails;
      this.detailsLayout = detailsLayout;
      this.detailsTitle = detailsTitle;
      this.detailsValue = detailsValue;
      this.detailsLabel = detailsLabel;
      this.detailsIcon = detailsIcon;
      this.detailsStatusIcon = detailsStatusIcon;
      this.footerLayout = footerLayout;
      this.footerTitle = footerTitle;
      this.footerValue = footerValue;
      this.footerLabel = footerLabel;
      this.footerNote = footerNote;
      this.footerIcon = footerIcon;
      this.footerStatusIcon = footerStatusIcon;
      this.summaryLayout = summaryLayout;
      this.summaryTitle = summaryTitle;
      this.summaryValue = summaryValue;
      this.summaryLabel = summaryLabel;
      this.summaryNote = summaryNote;
      this.summaryIcon = summaryIcon;
      this.summaryStatusIcon = summaryStatusIcon;
      this.actionsLayout = actionsLayout;
      this.actionsTitle = actionsTitle;
      this.actionsValue = actionsValue;
      this.actionsIcon = actionsIcon;
      this.actionsStatusIcon = actionsStatusIcon;
   }
}
