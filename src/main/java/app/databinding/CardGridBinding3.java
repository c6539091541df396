package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGridBinding3 extends androidx.databinding.p_2{
  public final ImageView topIcon;

  public final MaterialCardView topCard;

  public final ImageView themeSelectorDarkCheck;

  public final ConstraintLayout container;

  public final MaterialCardView middleCard;

  public final ImageView themeSelectorLightCheck;

  public final MaterialCardView bottomCard;

  public final ImageView themeSelectorSystemCheck;

  /**
   * The parameters are positional and share types: four ImageViews and three MaterialCardViews
   * alternate here. Swapping two icons or two cards still compiles and wires the wrong view.
   * container sits between themeSelectorDarkCheck and middleCard, not at either end.
   */
  public CardGridBinding3(Object _bindingComponent, View _root,   final ImageView topIcon1,
      final MaterialCardView topCard1, final ImageView middleIcon1,
      final ConstraintLayout container1, final MaterialCardView middleCard1,
      final ImageView bottomIcon1, final MaterialCardView bottomCard1,
      final ImageView footerIcon1) {
    super(0, _root, _bindingComponent);
    this.topIcon = topIcon1;
    this.topCard = topCard1;
    this.themeSelectorDarkCheck = middleIcon1;
    this.container = container1;
    this.middleCard = middleCard1;
    this.themeSelectorLightCheck = bottomIcon1;
    this.bottomCard = bottomCard1;
    this.themeSelectorSystemCheck = footerIcon1;
  }
}
