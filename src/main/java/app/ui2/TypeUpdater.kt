package app.ui2

import androidx.core.content.ContextCompat
import com.garsanor.subx.R

/**
 * Tints the subscription form's type field (kind 1): greyed out for a stored subscription or a
 * disabled form, the accent colour otherwise, as CustomSubViewBinder.setSubscriptionType does.
 */
class TypeUpdater(private val fragment: CustomSubFragment, private val kind: Int) {
    fun update() {
        val color = if (fragment.viewModel.subscriptionDetails != null || fragment.isFormDisabled) {
            R.color.colorDisabled
        } else {
            R.color.colorPrimaryDarkAlt
        }
        fragment.binding.image34.setColorFilter(ContextCompat.getColor(fragment.requireContext(), color))
        fragment.binding.customSubTypeValue.setTextColor(ContextCompat.getColor(fragment.requireContext(), color))
    }
}
