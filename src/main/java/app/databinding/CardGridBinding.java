/*
 * Keeps seventeen final view references for a screen laid out as a grid of six cards, on top of
 * p_2. A subclass passes every view to the constructor once, and after that the fields only expose
 * those views. The class declares no method besides the constructor and holds no state beyond
 * these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass can be created; every field is final and assigned exactly once in
 * the constructor.
 */
public abstract class CardGridBinding extends androidx.databinding.p_2 {
  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final CardView cardOne;

  /**
   * Fills the icon slot of the first pair. customSubNotificationsOneYearCheck after cardFive and
   * customSubNotificationsSameCheck after cardSix fill the icon slots of the fifth and sixth pairs
   * the same way.
   */
  @NonNull
  public final ImageView customSubNotificationsCustomCheck;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final ImageView customSubNotificationsOneYearCheck;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final ImageView customSubNotificationsSameCheck;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters alternate card then icon for one through six, and iconSeven follows customSubNotificationsSameCheck with no
   * card before it. All cards are CardView and all icons ImageView, so a shifted argument still
   * compiles and binds the wrong view.
   */
  public CardGridBinding(Object _bindingComponent, View _root,
      ImageView logoIcon, ConstraintLayout gridLayout, CardView cardOne, ImageView customSubNotificationsCustomCheck,
      CardView cardTwo, ImageView iconTwo, CardView cardThree, ImageView iconThree,
      CardView cardFour, ImageView iconFour, CardView cardFive, ImageView customSubNotificationsOneYearCheck,
      CardView cardSix, ImageView customSubNotificationsSameCheck, ImageView iconSeven, LinearLayout footerLayout,
      TextView footerText) {
    // p_2 receives 0, the root and the binding component, in that order, before any field here is
    // assigned, so p_2's constructor sees none of these views.
    super(0, _root, _bindingComponent);
    // @NonNull is not checked here. A null argument is stored as given and fails only when
    // something dereferences the field.
    this.logoIcon = logoIcon;
    this.gridLayout = gridLayout;
    this.cardOne = cardOne;
    this.customSubNotificationsCustomCheck = customSubNotificationsCustomCheck;
    this.cardTwo = cardTwo;
    this.iconTwo = iconTwo;
    this.cardThree = cardThree;
    this.iconThree = iconThree;
    this.cardFour = cardFour;
    this.iconFour = iconFour;
    this.cardFive = cardFive;
    this.customSubNotificationsOneYearCheck = customSubNotificationsOneYearCheck;
    this.cardSix = cardSix;
    this.customSubNotificationsSameCheck = customSubNotificationsSameCheck;
    this.iconSeven = iconSeven;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
