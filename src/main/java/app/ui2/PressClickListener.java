/*
 * Click listener that forwards a tap to a chip in the detail binding: index 0 targets
 * chipTertiary, and any other index targets chipPrimary.
 */
package app.ui2;

import android.view.View;

import app.databinding.SubscriptionDetailBinding2;

public final class PressClickListener implements View.OnClickListener {
    public final int index;
    public final SubscriptionDetailBinding2 binding;

    public PressClickListener(SubscriptionDetailBinding2 binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.index;
        SubscriptionDetailBinding2 subscriptionDetailBinding2 = this.binding;
        switch (selected) {
            case 0:
                i9.c_2.r(subscriptionDetailBinding2, "$this_run");
                View tertiaryView = subscriptionDetailBinding2.chipTertiary;
                // Pressed is set before performClick and cleared after it, so the chip briefly
                // shows its pressed state while its own click listener runs, as if the user had
                // tapped it.
                tertiaryView.setPressed(true);
                tertiaryView.performClick();
                tertiaryView.setPressed(false);
                return;
            default:
                i9.c_2.r(subscriptionDetailBinding2, "$this_run");
                View primaryView = subscriptionDetailBinding2.chipPrimary;
                primaryView.setPressed(true);
                primaryView.performClick();
                primaryView.setPressed(false);
                return;
        }
    }
}
