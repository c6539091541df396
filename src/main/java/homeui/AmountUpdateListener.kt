package homeui

import android.animation.ValueAnimator
import com.garsanor.subx.ui.home.HomeFragment

/** Shows each animated month amount of [HomeFragment]: kind 0 the balance, 1 expenses, 2 income. */
class AmountUpdateListener(val fragment: HomeFragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Double
        when (kind) {
            0 -> fragment.binding.monthBalance = value
            1 -> fragment.binding.monthExpenses = value
            else -> fragment.binding.monthIncome = value
        }
    }
}
