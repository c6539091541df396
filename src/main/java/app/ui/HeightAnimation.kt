/*
 * Animates the height of DiscountsFragment's contentView frame by frame: type 0 shrinks it from
 * targetHeight to 0, and any other type grows it from 0 to targetHeight. With targetHeight 400 at
 * interpolated time 0.25, the shrink sets 300 and the growth sets 100.
 */
package app.ui

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class HeightAnimation(
    private val outerClass: DiscountsFragment,
    private val targetHeight: Int,
    private val type: Int
) : Animation() {

    companion object {
        private const val COLLAPSE_ANIMATION_TYPE = 0
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        when (type) {
            COLLAPSE_ANIMATION_TYPE -> {
                // contentView's layout params must be LinearLayout.LayoutParams, or the cast
                // throws.
                val params = outerClass.binding.contentView.layoutParams as LinearLayout.LayoutParams
                params.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                outerClass.binding.contentView.setLayoutParams(params)
                outerClass.binding.contentView.requestLayout()
            }

            else -> {
                val params = outerClass.binding.contentView.layoutParams as LinearLayout.LayoutParams
                params.height = (targetHeight * interpolatedTime).toInt()
                outerClass.binding.contentView.setLayoutParams(params)
                outerClass.binding.contentView.requestLayout()
            }
        }
    }

    /**
     * Returning true tells the framework the animation changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
