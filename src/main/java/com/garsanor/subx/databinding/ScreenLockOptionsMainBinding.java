package com.garsanor.subx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.databinding.BillItemBinding;
import app.databinding.ScreenLockOptionsBinding2;

import com.garsanor.subx.R;

/**
 * The screen lock options layout (screen_lock_options_main) as its screen names it; {@link
 * ScreenLockOptionsBinding2} finds the views.
 */
public abstract class ScreenLockOptionsMainBinding extends BillItemBinding {
    /** The lock toggle's icon (imageView4). */
    @NonNull
    public final ImageView ivScreenLockToggle;
    /**
     * The two option rows as the lock toggle names them. Each row collapses from its title
     * (detail) to its subtitle (text) when the lock is turned off, and hides its chevron: the
     * frequency text in the first row, the row layout in the second.
     */
    public final androidx.cardview.widget.CardView firstOptionLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout firstOptionContainer;
    public final ImageView firstOptionIcon;
    public final android.widget.TextView firstOptionDetail;
    public final android.widget.TextView firstOptionText;
    public final android.widget.TextView firstOptionChevron;
    public final androidx.cardview.widget.CardView secondOptionLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout secondOptionContainer;
    public final ImageView secondOptionIcon;
    public final android.widget.TextView secondOptionDetail;
    public final android.widget.TextView secondOptionText;
    public final android.widget.LinearLayout secondOptionChevron;

    public ScreenLockOptionsMainBinding(Object bindingComponent, @NonNull View root,
            ImageView imageView1, androidx.cardview.widget.CardView cardView1,
            androidx.constraintlayout.widget.ConstraintLayout container1, ImageView imageView2,
            android.widget.TextView titleText1, android.widget.TextView subtitleText1,
            android.widget.TextView detailText1, androidx.constraintlayout.widget.ConstraintLayout container2,
            androidx.cardview.widget.CardView cardView2, androidx.constraintlayout.widget.ConstraintLayout container3,
            ImageView imageView3, android.widget.TextView titleText2, android.widget.TextView subtitleText2,
            android.widget.LinearLayout rowLayout1, androidx.cardview.widget.CardView cardView3, ImageView imageView4) {
        super(bindingComponent, root, imageView1, cardView1, container1, imageView2, titleText1, subtitleText1,
                detailText1, container2, cardView2, container3, imageView3, titleText2, subtitleText2, rowLayout1,
                cardView3, imageView4);
        this.ivScreenLockToggle = imageView4;
        this.firstOptionLayout = cardView1;
        this.firstOptionContainer = container1;
        this.firstOptionIcon = imageView2;
        this.firstOptionDetail = titleText1;
        this.firstOptionText = subtitleText1;
        this.firstOptionChevron = detailText1;
        this.secondOptionLayout = cardView2;
        this.secondOptionContainer = container3;
        this.secondOptionIcon = imageView3;
        this.secondOptionDetail = titleText2;
        this.secondOptionText = subtitleText2;
        this.secondOptionChevron = rowLayout1;
    }

    /** Inflates screen_lock_options_main and binds it. */
    @NonNull
    public static ScreenLockOptionsMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_lock_options_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ScreenLockOptionsBinding2(root);
    }
}
