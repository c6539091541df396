/*
 * Reacts when a chip in one of the backdrop filter groups is checked or unchecked. It recolors the
 * chip's text to match the new state, then calls resetFilterSelections on the shared
 * SubscriptionsMenuHandler. One listener class serves several chip groups, told apart by the kind
 * passed at construction. Every branch runs the same steps and differs only in the label string
 * passed to the argument check. No state is kept between events, and the group and handler stay
 * fixed for the listener's life.
 */
package app.ui.common;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.garsanor.subx.R;
import com.google.android.material.chip.ChipGroup;

import app.ui2.SubscriptionsMenuHandler;

public final class BackdropFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final SubscriptionsMenuHandler backdrop;
    public final ChipGroup group;
    /**
     * Picks the branch: 0, 1 and 2 have their own cases, and any other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;

    public BackdropFilterListener(ChipGroup chipGroup, SubscriptionsMenuHandler subscriptionsMenuHandler, int kind) {
        this.kind = kind;
        this.group = chipGroup;
        this.backdrop = subscriptionsMenuHandler;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                View view = this.group;
                SubscriptionsMenuHandler subscriptionsMenuHandler = this.backdrop;
                i9.c_2.r(view, "$this_bindBackdropPaymentMethod");
                // Checked chips get the solid backdrop color and unchecked ones the white color,
                // so the text always matches the state this event reports.
                if (isChecked) {
                    compoundButton.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorBackgroundBackdropSolid));
                } else {
                    compoundButton.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorWhiteP));
                }
                // Runs after the recolor on both checking and unchecking, so every change resets
                // the handler's selections.
                subscriptionsMenuHandler.resetFilterSelections();
                break;
            case 1:
                View view2 = this.group;
                SubscriptionsMenuHandler subscriptionsMenuHandler2 = this.backdrop;
                i9.c_2.r(view2, "$this_bindBackdropLabel");
                if (isChecked) {
                    compoundButton.setTextColor(ContextCompat.getColor(view2.getContext(), R.color.colorBackgroundBackdropSolid));
                } else {
                    compoundButton.setTextColor(ContextCompat.getColor(view2.getContext(), R.color.colorWhiteP));
                }
                subscriptionsMenuHandler2.resetFilterSelections();
                break;
            case 2:
                View view3 = this.group;
                SubscriptionsMenuHandler subscriptionsMenuHandler3 = this.backdrop;
                i9.c_2.r(view3, "$this_bindBackdropCurrency");
                if (isChecked) {
                    compoundButton.setTextColor(ContextCompat.getColor(view3.getContext(), R.color.colorBackgroundBackdropSolid));
                } else {
                    compoundButton.setTextColor(ContextCompat.getColor(view3.getContext(), R.color.colorWhiteP));
                }
                subscriptionsMenuHandler3.resetFilterSelections();
                break;
            default:
                View view4 = this.group;
                SubscriptionsMenuHandler subscriptionsMenuHandler4 = this.backdrop;
                i9.c_2.r(view4, "$this_bindBackdropRegion");
                if (isChecked) {
                    compoundButton.setTextColor(ContextCompat.getColor(view4.getContext(), R.color.colorBackgroundBackdropSolid));
                } else {
                    compoundButton.setTextColor(ContextCompat.getColor(view4.getContext(), R.color.colorWhiteP));
                }
                subscriptionsMenuHandler4.resetFilterSelections();
                break;
        }
    }
}
