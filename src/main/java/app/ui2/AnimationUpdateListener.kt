/*
 * Receives each frame of a ValueAnimator and applies the animated value to one of five targets,
 * chosen by type. Types 0 and 3 and the fallback read the value as a Float alpha. Types 1 and 2
 * read it as a Double amount and redraw a price in the target's currency. Both the target and the
 * animator must match the type, since each branch casts them.
 */
package app.ui2

import android.animation.ValueAnimator
import c8.c_2
import z8.i_2

/** Applies animated values to the views and drawables of [target]; [type] selects which. */
class AnimationUpdateListener(
    val target: Any,
    val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            ANIM_CHARGE_STATUS -> {
                val fragment = target as CustomSubIconsFragment
                // Any exception from the cast or the binding is caught and dropped, so that frame
                // leaves the alpha as it was.
                try {
                    val alpha = animation.animatedValue as Float
                    fragment.binding.chargeStatus.alpha = alpha
                } catch (e: Exception) {
                }
            }
            ANIM_TOTAL_AMOUNT -> {
                val invokeAnimation = target as SharedSubscriptionDialog
                val animatedValue = animation.getAnimatedValue() as Double
                // currency must be set before the animation starts. If it is null, the first frame
                // throws NullPointerException.
                val currentSubscription = invokeAnimation.currency!!
                invokeAnimation.showPrice(animatedValue, currentSubscription)
            }
            ANIM_TOTAL_TAXES -> {
                val totalAmount = target as CustomSubTaxesFragment
                val doubleValue = animation.getAnimatedValue() as Double
                val currentSubscription = totalAmount.currency!!
                totalAmount.showAmount(doubleValue, currentSubscription)
            }
            ANIM_GRADIENT_ALPHA -> {
                val overlay = target as c_2
                val async = animation.animatedValue as Float
                // The product is truncated: a value of 0.5 gives 127.5, which becomes 127.
                overlay.j.alpha = (255.0f * async).toInt()
                overlay.x = async
            }
            else -> {
                val fadingView = target as i_2
                fadingView.d.alpha = animation.animatedValue as Float
            }
        }
    }

    companion object {
        const val ANIM_CHARGE_STATUS = 0
        const val ANIM_TOTAL_AMOUNT = 1
        const val ANIM_TOTAL_TAXES = 2
        const val ANIM_GRADIENT_ALPHA = 3
    }
}
