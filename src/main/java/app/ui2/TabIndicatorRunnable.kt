package app.ui2

import android.animation.ObjectAnimator
import android.view.View

/**
 * Posted by the icons screen when a tab is picked: once the tabs are laid out, slides the tab
 * indicator under the common (kind 0) or services (kind 1) tab over the screen's animation time.
 */
class TabIndicatorRunnable(private val fragment: CustomSubIconsFragment, private val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding
        val tab = if (kind == 0) binding.commonTab else binding.servicesTab
        binding.tabIndicator.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(binding.tabIndicator, "x", tab.x)
        animator.duration = fragment.animDuration
        animator.start()
    }
}
