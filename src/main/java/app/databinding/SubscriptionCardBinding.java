/*
 * Holds a subscription card's views (two CardViews, three ImageViews and a ConstraintLayout) plus
 * a mutable mSubscription slot of type CancellationPolicy. The constructor stores each view once,
 * after the p_2 super call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsanor.subx.vo.CancellationPolicy;

public abstract class SubscriptionCardBinding extends androidx.databinding.p_2 {
  /**
   * The constructor never assigns this, so it stays null until it is set from outside.
   */
  public CancellationPolicy mSubscription;

  public final CardView cardView;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final ConstraintLayout rootLayout;

  public final CardView secondaryCard;

  public final ImageView badgeIcon;

  public SubscriptionCardBinding(View _root, ImageView leadingIcon, ImageView trailingIcon,
      ImageView badgeIcon, CardView cardView, CardView secondaryCard, ConstraintLayout rootLayout,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.cardView = cardView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.rootLayout = rootLayout;
    this.secondaryCard = secondaryCard;
    this.badgeIcon = badgeIcon;
  }
}
