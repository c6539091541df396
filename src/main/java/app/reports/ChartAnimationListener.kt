/*
 * Pushes each frame of a ValueAnimator into the reports screen's data binding. The constructor
 * index picks the setter that gets the frame: 0, 1 and 2 take a Double, while 3 and every other
 * index take an Int. Each instance drives one setter, fixed when it is built.
 */
package app.reports

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import com.garsanor.subx.R
import com.garsanor.subx.ui.reports.ReportsFragment

class ChartAnimationListener(private val fragment: ReportsFragment, private val index: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            3 -> {
                // A failed cast or binding call is dropped by the empty catch, including
                // requireContext on a detached fragment, so that frame leaves the view as it was.
                try {
                    fragment.binding.setSelectedTab(animation.animatedValue as Int)
                } catch (e: Exception) {
                }
            }
            2 -> {
                try {
                    val dVal = animation.animatedValue as Double
                    fragment.binding.setMonthlyTotal(dVal)
                    // The text colour follows the sign of the frame: -12.5 picks
                    // colorNegativeValueAlt, 3.0 picks colorPositiveValue, and exactly 0.0 picks
                    // colorPrimaryDarkAlt.
                    if (dVal < 0) {
                        fragment.binding.noteHint.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorNegativeValueAlt))
                    } else if (dVal > 0){
                        fragment.binding.noteHint.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPositiveValue))
                    } else {
                        fragment.binding.noteHint.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkAlt))
                    }
                } catch (e: Exception) {
                }
            }
            1 -> {
                try {
                    val dVal = animation.animatedValue as Double
                    fragment.binding.setTotalSpent(dVal)
                } catch (e: Exception) {
                }
            }
            0 -> {
                try {
                    val dVal = animation.animatedValue as Double
                    fragment.binding.setAverageAmount(dVal)
                } catch (e: Exception) {
                }
            }
            else -> {
                // Every index outside 0 to 3 lands here and expects Int frames.
                try {
                    fragment.binding.setSelectedFilter(animation.animatedValue as Int)
                } catch (e: Exception) {
                }
            }
        }
    }
}
