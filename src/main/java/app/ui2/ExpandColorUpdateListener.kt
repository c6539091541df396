/*
 * Applies each animation frame's colour to the expandable view's background; all three modes do
 * the same thing.
 */
package app.ui2

import android.animation.ValueAnimator

class ExpandColorUpdateListener(val holder: SubscriptionViewHolder, val mode: Int)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animator must produce Int values, such as ARGB colours, or this cast throws
                // ClassCastException.
                holder.binding.expandable.setBackgroundColor(valueAnimator.animatedValue as Int)
            }

            1 -> {
                holder.binding.expandable.setBackgroundColor(valueAnimator.animatedValue as Int)
            }

            else -> {
                holder.binding.expandable.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
        }
    }
}
