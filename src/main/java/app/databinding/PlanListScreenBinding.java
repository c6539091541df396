/*
 * Holds the views of a plan list screen and one mutable presenter reference, and exposes them
 * through getters under several names. The views are fixed at construction. Only planAdapter
 * changes, through setPresenter or a direct write.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AddPaymentMethodActions;

public abstract class PlanListScreenBinding extends androidx.databinding.p_2 {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final Button secondaryButton;

  /**
   * Null until setPresenter or a direct assignment gives it a value.
   */
  public AddPaymentMethodActions planAdapter;

  public PlanListScreenBinding(Object _bindingComponent, View _root,
      Button primaryButton, LinearLayout bodyLayout, CoordinatorLayout coordinator,
      ImageView emptyIcon, ConstraintLayout mainLayout, RecyclerView planList, Button secondaryButton) {
    super(0, _root, _bindingComponent);
    this.primaryButton = primaryButton;
    this.bodyLayout = bodyLayout;
    this.coordinator = coordinator;
    this.emptyIcon = emptyIcon;
    this.mainLayout = mainLayout;
    this.planList = planList;
    this.secondaryButton = secondaryButton;
  }

  /** The views and the presenter, under the names the payment method picker reads. */
  public final Button getActionButton() {
    // Returns the same secondaryButton as getAddButton, so a change made through one name shows
    // through the other.
    return secondaryButton;
  }

  public final Button getSaveButton() {
    // primaryButton, also returned by getBackButton.
    return primaryButton;
  }

  public final RecyclerView getAddPaymentMethodList() {
    // planList, also returned by getRecycler.
    return planList;
  }

  /** The coordinator that snackbars are shown in. */
  public final CoordinatorLayout getRootView() {
    return coordinator;
  }

  public final AddPaymentMethodActions getPresenter() {
    // Returns null if no presenter has been stored yet.
    return planAdapter;
  }

  public final void setPresenter(AddPaymentMethodActions presenter) {
    // Replaces any earlier presenter without a check; passing null clears it.
    planAdapter = presenter;
  }

  public final RecyclerView getRecycler() {
    return planList;
  }

  /** The add and mode buttons, under the names the row click listener reads. */
  public final Button getBackButton() {
    return primaryButton;
  }

  public final Button getAddButton() {
    return secondaryButton;
  }
}
