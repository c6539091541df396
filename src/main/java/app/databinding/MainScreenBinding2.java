/*
 * Keeps final references to a list screen's layouts, header icon and RecyclerView, filled by a
 * subclass constructor, plus a mutable PaymentMethodsViewHelper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PaymentMethodsViewHelper;

public abstract class MainScreenBinding2 extends androidx.databinding.p_2 {

    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView headerIcon;
    public final ConstraintLayout headerLayout;
    public final RecyclerView itemList;
    /**
     * Not final and not set in the constructor, so it is null until some caller assigns it.
     */
    public PaymentMethodsViewHelper viewModel;

    public MainScreenBinding2(Object obj, View view, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(0, view, obj);
        this.contentLayout = linearLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerIcon = imageView;
        this.headerLayout = constraintLayout;
        this.itemList = recyclerView;
    }
}
