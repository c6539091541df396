/*
 * Holds a picker layout's views for a subclass: three NumberPickers, several ImageViews and
 * TextViews, and the ConstraintLayout around them, all stored as given. It also has a pickerState
 * of type BillingPeriod2 that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.BillingPeriod2;

public abstract class NumberPickerBinding extends androidx.databinding.p_2 {

    public final ImageView increaseButton;
    public final ImageView decreaseButton;
    public final ConstraintLayout pickerLayout;
    public final NumberPicker firstPicker;
    public final NumberPicker secondPicker;
    public final TextView pickerTitle;
    public final ImageView pickerIcon;
    public final NumberPicker thirdPicker;
    public final TextView pickerAction;
    /**
     * Not final and not set in the constructor, so readers must handle null until a caller assigns
     * it.
     */
    public BillingPeriod2 pickerState;

    /**
     * Three NumberPicker parameters and several ImageView ones sit side by side, so swapping
     * same-typed arguments compiles but binds the wrong widget to a field.
     */
    public NumberPickerBinding(Object bindingComponent, View root, ImageView increaseButton, ImageView decreaseButton,
            ConstraintLayout pickerLayout, NumberPicker firstPicker, NumberPicker secondPicker, TextView pickerTitle,
            ImageView pickerIcon, NumberPicker thirdPicker, TextView pickerAction) {
        super(0, root, bindingComponent);
        this.increaseButton = increaseButton;
        this.decreaseButton = decreaseButton;
        this.pickerLayout = pickerLayout;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.pickerTitle = pickerTitle;
        this.pickerIcon = pickerIcon;
        this.thirdPicker = thirdPicker;
        this.pickerAction = pickerAction;
    }
}
