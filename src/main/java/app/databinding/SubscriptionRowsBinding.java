/*
 * Keeps final references to a screen with an icon, a root layout, an action button and six rows of
 * card, icon and title, filled by a subclass constructor. Several views are stored twice, once
 * under the numbered row names and once under feedback option names, so both names point to the
 * same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SubscriptionRowsBinding extends androidx.databinding.p_2 {

    public final Button actionButton;
    public final CardView firstCard;
    public final ImageView firstIcon;
    public final TextView firstTitle;
    public final ImageView iconView;
    public final CardView fifthCard;
    public final ImageView fifthIcon;
    public final TextView fifthTitle;
    public final CardView fourthCard;
    public final ImageView fourthIcon;
    public final TextView fourthTitle;
    public final ConstraintLayout rootLayout;
    public final CardView secondCard;
    public final ImageView secondIcon;
    public final TextView secondTitle;
    public final CardView sixthCard;
    public final ImageView sixthIcon;
    public final TextView sixthTitle;
    public final CardView thirdCard;
    public final ImageView thirdIcon;
    public final TextView thirdTitle;
    /** The subscribe option card (fifthCard) under the feedback screen's name. */
    public final CardView feedbackOptionSubscribe;
    /** The discount option card (thirdCard) under the feedback screen's name. */
    public final CardView feedbackOptionDiscount;
    /** The feedback screen's check marks, one per option card, under its names. */
    public final ImageView feedbackOptionUnavailableCheck;
    public final ImageView feedbackOptionIncreasedCheck;
    public final ImageView feedbackOptionSubscribeCheck;
    public final ImageView feedbackOptionDiscountCheck;
    public final ImageView feedbackOptionDataCheck;
    public final ImageView feedbackOptionCancelCheck;
    /** The action button under the feedback screen's name. */
    public final Button nextButton;

    /**
     * After the icon, root and button, parameters come in card, icon and title triples for rows
     * one to six. The icon numbers run one ahead because imageView goes to iconView, so cardView3,
     * imageView4 and textView3 make the third row.
     */
    public SubscriptionRowsBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, Button button, CardView cardView, ImageView imageView2, TextView textView, CardView cardView2, ImageView imageView3, TextView textView2, CardView cardView3, ImageView imageView4, TextView textView3, CardView cardView4, ImageView imageView5, TextView textView4, CardView cardView5, ImageView imageView6, TextView textView5, CardView cardView6, ImageView imageView7, TextView textView6) {
        super(0, view, obj);
        this.iconView = imageView;
        this.rootLayout = constraintLayout;
        this.actionButton = button;
        this.firstCard = cardView;
        this.firstIcon = imageView2;
        this.firstTitle = textView;
        this.secondCard = cardView2;
        this.secondIcon = imageView3;
        this.secondTitle = textView2;
        this.thirdCard = cardView3;
        this.thirdIcon = imageView4;
        this.thirdTitle = textView3;
        this.fourthCard = cardView4;
        this.fourthIcon = imageView5;
        this.fourthTitle = textView4;
        this.fifthCard = cardView5;
        this.fifthIcon = imageView6;
        this.fifthTitle = textView5;
        this.sixthCard = cardView6;
        this.sixthIcon = imageView7;
        this.sixthTitle = textView6;
        // These aliases copy references already stored above, so swapping a constructor argument
        // changes both names at once.
        this.feedbackOptionSubscribe = cardView5;
        this.feedbackOptionDiscount = cardView3;
        // The checks reuse the row icons out of row order: unavailable is sixthIcon, increased
        // fourthIcon, subscribe fifthIcon, discount thirdIcon, data secondIcon and cancel
        // firstIcon.
        this.feedbackOptionUnavailableCheck = imageView7;
        this.feedbackOptionIncreasedCheck = imageView5;
        this.feedbackOptionSubscribeCheck = imageView6;
        this.feedbackOptionDiscountCheck = imageView4;
        this.feedbackOptionDataCheck = imageView3;
        this.feedbackOptionCancelCheck = imageView2;
        // nextButton and actionButton are the same Button.
        this.nextButton = button;
    }
}
