package expandable

import android.animation.ValueAnimator
import android.view.ViewGroup

/** Scrolls the parent down along with an expanding ExpandableLayout, by each step of the animated offset. */
class ParentScrollUpdateListener(val parent: ViewGroup) : ValueAnimator.AnimatorUpdateListener {
    private var lastValue = 0

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        parent.scrollBy(0, value - lastValue)
        lastValue = value
    }
}
