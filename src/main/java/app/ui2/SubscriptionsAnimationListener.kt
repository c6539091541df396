/*
 * Writes each animation frame into a binding, choosing the field by `type`. Cast or binding errors
 * drop that frame silently.
 */
package app.ui2

import android.animation.ValueAnimator
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment

/**
 * Pushes an animated value into the subscriptions binding (totalAmount as Double or sortMode as Int).
 */
class SubscriptionsAnimationListener(
    private val subscriptionsFragment: SubscriptionsFragment,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Any `type` other than 0 takes the sort-mode branch.
        when (type) {
            0 -> {
                try {
                    val binding = subscriptionsFragment.binding
                    // The animated value must be a boxed Double; an animator producing Float
                    // values throws here, and the frame is ignored.
                    binding.setTotalAmount(valueAnimator.animatedValue as Double)
                } catch (ignored: Exception) {
                }
            }

            else -> {
                try {
                    val binding = subscriptionsFragment.binding4
                    // The value must be an Int, so this pairs with an integer animator.
                    binding.sortMode = valueAnimator.animatedValue as Int
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
