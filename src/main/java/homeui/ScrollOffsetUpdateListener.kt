package homeui

import android.animation.ValueAnimator
import com.garsanor.subx.ui.home.HomeFragment

/**
 * Scrolls the home screen along with the start section while it expands (to > from, scrolling
 * down) or collapses (scrolling back up), by the step of each animated offset.
 */
class ScrollOffsetUpdateListener(val to: Int, val from: Int, val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    var last = 0

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val step = value - last
        last = value
        fragment.binding.homeScrollView.scrollBy(0, if (to > from) step else -step)
    }
}
