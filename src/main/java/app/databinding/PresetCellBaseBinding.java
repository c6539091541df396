/*
 * Base for a preset card cell. It holds the card, icon and label, plus the subscription and
 * presenter fields that a subclass reads both when binding and on click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.AddDiscountNotificationRouter;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

public abstract class PresetCellBaseBinding extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE = 0;

  /**
   * AddDiscountPresetCellBinding reads this when binding and again at click time; null is
   * tolerated in both places.
   */
  public PresetSubscriptionWithRegionsAndPlans mSubscription;

  public AddDiscountNotificationRouter mPresenter;

  public PresetCellBaseBinding(final Object _bindingComponent, final View _root,
      final CardView cardView, final ImageView iconView, final TextView labelView) {
    super(0, _root, _bindingComponent);
    this.cardView = cardView;
    // presetCard and cardView hold the same CardView object.
    this.presetCard = cardView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public final CardView cardView;

  /** The card under the name the list adapter reads. */
  public final CardView presetCard;

  public final ImageView iconView;

  public final TextView labelView;
}
