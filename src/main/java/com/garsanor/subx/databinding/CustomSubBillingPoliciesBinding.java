/*
 * Adds no fields or behaviour of its own: the billing policy dialog's binding only forwards its
 * constructor arguments to CardBaseBinding.
 */
package com.garsanor.subx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CardBaseBinding;

/** The billing policy dialog's binding (custom_sub_billing_policies); the views sit in CardBaseBinding. */
public abstract class CustomSubBillingPoliciesBinding extends CardBaseBinding {

    public CustomSubBillingPoliciesBinding(View root, ImageView iconView, ImageView secondIcon, ImageView thirdIcon,
            CardView firstCard, CardView secondCard, ConstraintLayout rootLayout, Object bindingComponent) {
        // The arguments pass through in the order received, matched by position to the superclass
        // constructor.
        super(root, iconView, secondIcon, thirdIcon, firstCard, secondCard, rootLayout, bindingComponent);
    }
}
