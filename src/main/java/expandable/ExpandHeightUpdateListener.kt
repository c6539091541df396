package expandable

import android.animation.ValueAnimator
import android.view.View

/**
 * Sets the inner container's height to each animated value of an ExpandableLayout's height
 * animation (from `from` to `to`).
 */
class ExpandHeightUpdateListener(val view: View, val to: Int, val from: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
