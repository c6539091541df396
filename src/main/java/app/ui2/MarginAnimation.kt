/*
 * Grows a view's start and end margins from zero to the pixel values in margins as the animation
 * runs, e.g. endMarginPx 40 at time 0.5 gives 20.
 */
package app.ui2

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class MarginAnimation(val owner: InputDebounceState,
                      val margins: SubscriptionAdapter, val mode: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val p = owner.model.marginTarget.layoutParams as LinearLayout.LayoutParams

        val end = (margins.endMarginPx * interpolatedTime).toInt()
        val start = (margins.startMarginPx * interpolatedTime).toInt()

        p.marginEnd = end
        p.marginStart = start

        owner.model.marginTarget.layoutParams = p
    }

    /**
     * Margin changes move the view, so a relayout is needed on each frame.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
