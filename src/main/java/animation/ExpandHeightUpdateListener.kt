package animation

import android.animation.ValueAnimator
import com.garsanor.subx.ui.home.HomeFragment

/** Sets the height of the home's extra start tips to each animated value (from `from` to `to`). */
class ExpandHeightUpdateListener(val to: Int, val from: Int, val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = fragment.binding.homeStartRecyclerViewMore
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
