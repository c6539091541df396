package app.home

import android.animation.ValueAnimator
import com.garsanor.subx.ui.home.HomeFragment

/**
 * Listens to animation value changes for scrolling and applies the delta to scrollView.
 */
class ScrollAnimatorListener(
    start: Int,
    end: Int,
    val fragment: HomeFragment,
) : ValueAnimator.AnimatorUpdateListener {

    var lastValue = 0
    var delta = 0
    /**
     * -1 when start is below end, otherwise 1.
     */
    val direction = if (start - end < 0) -1 else 1

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator reports absolute values but scrollBy takes a delta. Because lastValue
        // starts at 0, the first update scrolls by the whole animated value.
        delta = animation.animatedValue as Int - lastValue
        lastValue = animation.animatedValue as Int
        fragment.binding.scrollView.scrollBy(0, delta * direction)
    }
}
