/*
 * Paints each animation frame's value onto the holder's expandable layout as its background color;
 * every id takes the same action.
 */
package app.bills

import android.animation.ValueAnimator

class ColorAnimatorListener(private val holder: BillViewHolder, private val id: Int) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (id) {
      // animatedValue must be an Int, or this cast throws.
      0 -> holder.binding.expandableLayout.setBackgroundColor(animation.animatedValue as Int)
      1 -> holder.binding.expandableLayout.setBackgroundColor(animation.animatedValue as Int)
      else -> holder.binding.expandableLayout.setBackgroundColor(animation.animatedValue as Int)
    }
  }
}
