/*
 * Fades list item views in or out by setting their alpha from the animation's interpolated
 * progress. The type code given at construction decides which holder class is cast and which views
 * are faded.
 */
package app.bills;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.InputDebounceState;

public final class FadeAnimation extends Animation {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final boolean fadeOut;

    /**
     * z is the fade-out flag and i the type code. The holder must match the type, or the cast in
     * applyTransformation fails.
     */
    public FadeAnimation(RecyclerView.ViewHolder viewHolder, boolean z, int i) {
        this.type = i;
        this.holder = viewHolder;
        this.fadeOut = z;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        boolean z2 = this.fadeOut;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Type 0 fades a bill item's views, any other type the summary view.
        switch (this.type) {
            case 0:
                BillViewHolder billViewHolder = (BillViewHolder) viewHolder;
                // Fading in, alpha follows the progress f from 0 to 1. Fading out it is 1 - f, so
                // at f = 0.25 the views sit at 0.75.
                billViewHolder.binding.primaryFadeView.setAlpha(!z2 ? f : 1.0f - f);
                billViewHolder.binding.secondaryFadeView.setAlpha(!z2 ? f : 1.0f - f);
                return;
            default:
                InputDebounceState billSummaryViewHolder = (InputDebounceState) viewHolder;
                if (z2) {
                    f = 1.0f - f;
                }
                billSummaryViewHolder.model.fadeView.setAlpha(f);
                return;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        switch (this.type) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
