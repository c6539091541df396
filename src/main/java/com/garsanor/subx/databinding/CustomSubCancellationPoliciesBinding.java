/*
 * Adds no fields or behaviour of its own: the cancellation policy dialog's binding only forwards
 * its constructor arguments to SubscriptionCardBinding.
 */
package com.garsanor.subx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SubscriptionCardBinding;

/** The cancellation policy dialog's binding (custom_sub_cancellation_policies); the views sit in SubscriptionCardBinding. */
public abstract class CustomSubCancellationPoliciesBinding extends SubscriptionCardBinding {

    public CustomSubCancellationPoliciesBinding(View root, ImageView leadingIcon, ImageView trailingIcon, ImageView badgeIcon,
            CardView cardView, CardView secondaryCard, ConstraintLayout rootLayout, Object bindingComponent) {
        // The arguments pass through unchanged, in the order received, matched by position to the
        // superclass constructor.
        super(root, leadingIcon, trailingIcon, badgeIcon, cardView, secondaryCard, rootLayout, bindingComponent);
    }
}
