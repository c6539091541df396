package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ManageViewModel;

/**
 * Holds the manage subscriptions views; the view fields are final and set once in the constructor.
 */
public abstract class ManageSubscriptionsBinding extends androidx.databinding.p_2 {

    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public ManageViewModel viewModel;
    
    public final Button backButton;


    public final LinearLayout bottomSheet;


    public final CoordinatorLayout appBarLayout;


    public final ImageView emptyIcon;


    public final ConstraintLayout contentLayout;


    public final RecyclerView subscriptionList;


    public final Button addButton;

    
    public ManageSubscriptionsBinding(Object runtimeComponent, View childView
                                     , Button BackButton, LinearLayout BottomSheet, CoordinatorLayout AppBarLayout, ImageView EmptyIcon, ConstraintLayout ContentLayout, RecyclerView SubscriptionList, Button AddButton) {
        super(0, childView, runtimeComponent);

        backButton = BackButton;
        bottomSheet = BottomSheet;
        appBarLayout = AppBarLayout;
        emptyIcon = EmptyIcon;
        contentLayout = ContentLayout;
        subscriptionList = SubscriptionList;
        addButton = AddButton;
    }

    /** The label list, under the names the label dialog reads. */
    public final RecyclerView getAddLabelList() {
        return subscriptionList;
    }

    public final RecyclerView getLabels() {
        return subscriptionList;
    }

    /** The card that holds the dialog's content. */
    public final ConstraintLayout getContent() {
        return contentLayout;
    }

    /** The back button, which is disabled while a label is edited. */
    public final Button getCloseButton() {
        return backButton;
    }

    /** The presenter the click handlers call; the same as viewModel. */
    public final ManageViewModel getClickHandler() {
        return viewModel;
    }

    public final void setClickHandler(ManageViewModel clickHandler) {
        viewModel = clickHandler;
    }

    /** The add button and the list, under the names the row click handler reads. */
    public final Button getSaveButton() {
        return backButton;
    }

    public final RecyclerView getRecycler() {
        return subscriptionList;
    }
}
