/*
 * An animation that changes only the alpha of views in a view holder, never their bounds. The mode
 * picks both the holder type the target is cast to and the fade direction. Modes 0 and 1 change an
 * AdviceViewHolder's summary. Modes 2 and 3 change three labels of an ExpandableRowHolder. Any
 * other mode changes the same three labels of a PurchaseRequestTask.
 */
package app.advices;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.recycler.BaseViewHolder;
import app.ui.ExpandableRowHolder;
import app.ui.PurchaseRequestTask;

public final class FadeAnimation extends Animation {
    public final BaseViewHolder target;
    public final int mode; // 0, 2 and 4 fade out; 1, 3 and the rest fade in

    public FadeAnimation(BaseViewHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    } // end of initialization of instance

    /**
     * Called on each frame with the animation's progress, from 0 to 1. Example: at 0.25 the
     * fade-out modes set alpha to 0.75 and the fade-in modes set it to 0.25.
     */
    public final void applyTransformation(float percentage, Transformation transformation) {
        BaseViewHolder viewHolder;
        // The target must be the holder type the mode casts to; otherwise the first frame throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                viewHolder = this.target;
                float fadeOut0 = 1.0F - percentage;
                ((AdviceViewHolder) viewHolder).binding.adviceCellSummary.setAlpha(fadeOut0);
                break;
            case 1:
                viewHolder = this.target;
                ((AdviceViewHolder) viewHolder).binding.adviceCellSummary.setAlpha(percentage);
                break;
            case 2:
                float fadeOut2 = 1.0F - percentage;
                viewHolder = this.target;
                ((ExpandableRowHolder) viewHolder).binding.statusText.setAlpha(fadeOut2);
                ((ExpandableRowHolder) viewHolder).binding.priceLabel.setAlpha(fadeOut2);
                ((ExpandableRowHolder) viewHolder).binding.titleText.setAlpha(fadeOut2);
                break;
            case 3:
                viewHolder = this.target;
                ((ExpandableRowHolder) viewHolder).binding.statusText.setAlpha(percentage);
                ((ExpandableRowHolder) viewHolder).binding.priceLabel.setAlpha(percentage);
                ((ExpandableRowHolder) viewHolder).binding.titleText.setAlpha(percentage);
                break;
            case 4:
                viewHolder = this.target;
                float fadeOut4 = 1.0F - percentage;
                ((PurchaseRequestTask) viewHolder).request.statusText.setAlpha(fadeOut4);
                ((PurchaseRequestTask) viewHolder).request.priceLabel.setAlpha(fadeOut4);
                ((PurchaseRequestTask) viewHolder).request.titleText.setAlpha(fadeOut4);
                break;
            default:
                viewHolder = this.target;
                ((PurchaseRequestTask) viewHolder).request.statusText.setAlpha(percentage);
                ((PurchaseRequestTask) viewHolder).request.priceLabel.setAlpha(percentage);
                ((PurchaseRequestTask) viewHolder).request.titleText.setAlpha(percentage);
        }
    } // end of applyTransformation()

    /**
     * Returning false tells the animation framework the view's bounds do not change, since only
     * alpha is set.
     */
    public final boolean willChangeBounds() {
        return false;
    }
}
