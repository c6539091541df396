/*
 * Holds the views of a details layout for code that fills them; the class binds nothing itself.
 * There are 66 final view fields, each assigned once from the constructor argument of the same
 * name. A block of public, non-final advice-cell fields is left null by the constructor. The root
 * and binding component go to p_2 with a 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsanor.subx.ui.common.ExpandableLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class SubscriptionDetailsBinding extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE = 0;

  /**
   * The advice card's views under the names the advices list reads them by; the advice cell binding
   * sets them from its layout.
   */
  public ImageView adviceCellIcon;
  /**
   * Like every advice field here, this is null until something outside the constructor assigns it,
   * so a reader that may run first must check for null.
   */
  public TextView adviceCellTitle;
  public TextView adviceCellSummary;
  public ImageView adviceCellDescriptionIcon;
  public TextView adviceCellDescription;
  public ImageView adviceCellDetailIcon;
  public TextView adviceCellDetail;
  public ImageView adviceCellPresetIcon;
  public TextView adviceCellMessage;
  public MaterialCardView adviceCellAlertCard;
  public TextView adviceCellAlertTitle;
  public ImageView adviceCellAlertIcon;
  public TextView adviceCellAlertSubtitle;
  public TextView adviceCellAlertAmount;
  public TextView adviceCellAlertAction;
  /**
   * The current and optimal cards each pair a MaterialCardView layout with title, region, plan,
   * cycle and amount views. Only the current card also has an action view.
   */
  public MaterialCardView adviceCellSubCurrentLayout;
  public TextView adviceCellSubCurrentTitle;
  public ImageView adviceCellSubCurrentRegion;
  public TextView adviceCellSubCurrentPlan;
  public TextView adviceCellSubCurrentCycle;
  public TextView adviceCellSubCurrentAmount;
  public TextView adviceCellSubCurrentAction;
  public View adviceCellSubDivider;
  public ImageView adviceCellSubArrow;
  public MaterialCardView adviceCellSubOptimalLayout;
  public TextView adviceCellSubOptimalTitle;
  public ImageView adviceCellSubOptimalRegion;
  public TextView adviceCellSubOptimalPlan;
  public TextView adviceCellSubOptimalCycle;
  public TextView adviceCellSubOptimalAmount;
  public View adviceCellSubRegionDivider;
  /**
   * The plan card has an icon and a name where those cards have a title and a region. Like the
   * current card, it is followed by a divider and an arrow.
   */
  public MaterialCardView adviceCellSubPlanLayout;
  public ImageView adviceCellSubPlanIcon;
  public TextView adviceCellSubPlanName;
  public TextView adviceCellSubPlanPlan;
  public TextView adviceCellSubPlanCycle;
  public TextView adviceCellSubPlanAmount;
  public TextView adviceCellSubPlanAction;
  public View adviceCellSubPlanDivider;
  public ImageView adviceCellSubPlanArrow;
  /**
   * The three option cards A, B and C each take the same seven fields: layout, icon, name, plan,
   * cycle, amount and action.
   */
  public MaterialCardView adviceCellSubPlanALayout;
  public ImageView adviceCellSubPlanAIcon;
  public TextView adviceCellSubPlanAName;
  public TextView adviceCellSubPlanAPlan;
  public TextView adviceCellSubPlanACycle;
  public TextView adviceCellSubPlanAAmount;
  public TextView adviceCellSubPlanAAction;
  public MaterialCardView adviceCellSubPlanBLayout;
  public ImageView adviceCellSubPlanBIcon;
  public TextView adviceCellSubPlanBName;
  public TextView adviceCellSubPlanBPlan;
  public TextView adviceCellSubPlanBCycle;
  public TextView adviceCellSubPlanBAmount;
  public TextView adviceCellSubPlanBAction;
  public MaterialCardView adviceCellSubPlanCLayout;
  public ImageView adviceCellSubPlanCIcon;
  public TextView adviceCellSubPlanCName;
  public TextView adviceCellSubPlanCPlan;
  public TextView adviceCellSubPlanCCycle;
  public TextView adviceCellSubPlanCAmount;
  public TextView adviceCellSubPlanCAction;
  /**
   * These three description views carry the same A, B and C suffixes as the option cards, but
   * nothing in this class ties one to the other.
   */
  public TextView adviceCellSubDescA;
  public TextView adviceCellSubDescB;
  public TextView adviceCellSubDescC;

  /**
   * Takes 66 views after the binding component and root, mostly TextViews and ImageViews in long
   * same-type runs. Two swapped arguments of one type still compile, so only this order decides
   * which view each field holds.
   */
  public SubscriptionDetailsBinding(final Object _bindingComponent, final View _root,
      final TextView titleView, final TextView subtitleView,
      final ImageView iconView, final TextView amountView,
      final MaterialCardView amountCard, final TextView dateView,
      final ImageView dateIcon, final TextView cycleView, final ImageView cycleIcon,
      final TextView statusView, final ImageView statusIcon,
      final LinearLayout detailsLayout, final TextView regionView,
      final TextView regionLabel, final TextView noteView,
      final TextView priceView, final MaterialCardView priceCard,
      final TextView priceLabel, final ImageView priceIcon, final TextView priceValue,
      final TextView discountView, final TextView discountLabel,
      final TextView discountValue, final ImageView discountIcon,
      final TextView discountAmount, final TextView discountDate,
      final TextView discountStatus, final MaterialCardView discountCard,
      final TextView taxView, final ImageView taxIcon, final TextView taxLabel,
      final TextView taxValue, final TextView taxAmount, final ImageView taxAmountIcon,
      final TextView totalView, final MaterialCardView totalCard,
      final TextView totalLabel, final TextView totalValue, final ImageView totalIcon,
      final LinearLayout totalLayout, final TextView paymentView,
      final TextView paymentLabel, final TextView paymentValue,
      final ImageView paymentIcon, final TextView paymentDate,
      final MaterialCardView paymentCard, final TextView reminderView,
      final TextView reminderLabel, final TextView reminderValue,
      final TextView reminderDate, final ImageView reminderIcon,
      final TextView reminderStatus, final MaterialCardView reminderCard,
      final TextView ownerView, final TextView ownerLabel,
      final TextView ownerValue, final ImageView ownerIcon,
      final TextView ownerDate, final MaterialCardView ownerCard,
      final TextView shareView, final TextView shareLabel,
      final ImageView shareIcon, final ImageView shareButton,
      final TextView shareValue, final TextView shareDate,
      final ExpandableLayout detailsExpander) {
    // Assignments follow the parameter order, but the field declarations below use another order,
    // so check by name, not by position, when adding a view.
    super(0, _root, _bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.amountView = amountView;
    this.amountCard = amountCard;
    // dateView precedes dateIcon and cycleView precedes cycleIcon, so each text view is followed
    // by its image view; swapping within a pair is a type error.
    this.dateView = dateView;
    this.dateIcon = dateIcon;
    this.cycleView = cycleView;
    this.cycleIcon = cycleIcon;
    this.statusView = statusView;
    this.statusIcon = statusIcon;
    this.detailsLayout = detailsLayout;
    this.regionView = regionView;
    this.regionLabel = regionLabel;
    this.noteView = noteView;
    // The price block runs view, card, label, icon, value. The card is second here and in the
    // total block, but last in the discount, payment, reminder and owner blocks.
    this.priceView = priceView;
    this.priceCard = priceCard;
    this.priceLabel = priceLabel;
    this.priceIcon = priceIcon;
    this.priceValue = priceValue;
    this.discountView = discountView;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.discountIcon = discountIcon;
    this.discountAmount = discountAmount;
    this.discountDate = discountDate;
    this.discountStatus = discountStatus;
    this.discountCard = discountCard;
    // The tax block has no card; taxIcon is its second argument and taxAmountIcon its last, around
    // a run of TextViews.
    this.taxView = taxView;
    this.taxIcon = taxIcon;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.taxAmount = taxAmount;
    this.taxAmountIcon = taxAmountIcon;
    this.totalView = totalView;
    this.totalCard = totalCard;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.totalIcon = totalIcon;
    // totalLayout is the second LinearLayout argument after detailsLayout; the two share a type
    // and sit far apart in the list.
    this.totalLayout = totalLayout;
    this.paymentView = paymentView;
    this.paymentLabel = paymentLabel;
    this.paymentValue = paymentValue;
    this.paymentIcon = paymentIcon;
    this.paymentDate = paymentDate;
    this.paymentCard = paymentCard;
    // The reminder block puts reminderDate before reminderIcon, while the payment and owner blocks
    // put the icon before the date.
    this.reminderView = reminderView;
    this.reminderLabel = reminderLabel;
    this.reminderValue = reminderValue;
    this.reminderDate = reminderDate;
    this.reminderIcon = reminderIcon;
    this.reminderStatus = reminderStatus;
    this.reminderCard = reminderCard;
    this.ownerView = ownerView;
    this.ownerLabel = ownerLabel;
    this.ownerValue = ownerValue;
    this.ownerIcon = ownerIcon;
    this.ownerDate = ownerDate;
    this.ownerCard = ownerCard;
    // The share block has no card, and its two ImageViews, shareIcon then shareButton, are
    // adjacent and of one type.
    this.shareView = shareView;
    this.shareLabel = shareLabel;
    this.shareIcon = shareIcon;
    this.shareButton = shareButton;
    this.shareValue = shareValue;
    this.shareDate = shareDate;
    // detailsExpander is the last argument and the only ExpandableLayout.
    this.detailsExpander = detailsExpander;
  }

  /**
   * Each field below is final and holds the one view passed under its name; the declaration order
   * differs from the constructor's.
   */
  public final MaterialCardView amountCard;

  public final TextView amountView;

  public final ImageView cycleIcon;

  public final TextView cycleView;

  public final ImageView dateIcon;

  public final TextView dateView;

  public final MaterialCardView discountCard;

  public final TextView discountAmount;

  public final TextView discountDate;

  public final ImageView discountIcon;

  public final TextView discountLabel;

  public final TextView discountStatus;

  public final TextView discountValue;

  public final TextView discountView;

  public final LinearLayout detailsLayout;

  /**
   * Typed as ExpandableLayout, unlike the other containers here, which are LinearLayout or
   * MaterialCardView.
   */
  public final ExpandableLayout detailsExpander;

  public final ImageView iconView;

  public final MaterialCardView ownerCard;

  public final TextView ownerDate;

  public final ImageView ownerIcon;

  public final TextView ownerLabel;

  public final TextView ownerValue;

  public final TextView ownerView;

  public final TextView noteView;

  public final MaterialCardView paymentCard;

  public final TextView paymentDate;

  public final ImageView paymentIcon;

  public final TextView paymentLabel;

  public final TextView paymentValue;

  public final TextView paymentView;

  public final MaterialCardView priceCard;

  public final ImageView priceIcon;

  public final TextView priceLabel;

  public final TextView priceValue;

  public final TextView priceView;

  public final MaterialCardView reminderCard;

  public final TextView reminderDate;

  public final ImageView reminderIcon;

  public final TextView reminderLabel;

  public final TextView reminderStatus;

  public final TextView reminderValue;

  public final TextView reminderView;

  public final TextView regionView;

  public final TextView regionLabel;

  /**
   * Both share fields here are ImageViews; the constructor takes shareIcon first.
   */
  public final ImageView shareButton;

  public final ImageView shareIcon;

  public final TextView shareValue;

  public final TextView shareView;

  public final TextView shareDate;

  public final TextView shareLabel;

  public final ImageView statusIcon;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView taxValue;

  public final TextView taxAmount;

  public final ImageView taxAmountIcon;

  public final ImageView taxIcon;

  public final TextView taxLabel;

  public final TextView taxView;

  public final MaterialCardView totalCard;

  public final ImageView totalIcon;

  public final LinearLayout totalLayout;

  public final TextView totalLabel;

  public final TextView totalValue;

  public final TextView totalView;

  /**
   * titleView is the first constructor argument though it is declared last.
   */
  public final TextView titleView;
}
