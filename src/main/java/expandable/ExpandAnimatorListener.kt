package expandable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.garsanor.subx.ui.common.ExpandableLayout

/**
 * Ends an ExpandableLayout's height animation: the layout is EXPANDED when it grew (to > from),
 * else COLLAPSED; an expanded container wraps its content again, and the layout's listener is told.
 */
class ExpandAnimatorListener(val layout: ExpandableLayout, val to: Int, val from: Int, val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val expanded = to > from
        layout.mExpandState = if (expanded) layout.STATE_EXPANDED else ExpandableLayout.STATE_COLLAPSED
        if (expanded) {
            layout.getChildAt(1).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.getChildAt(1).requestLayout()
        }
        layout.onExpandListener.onExpandChanged(expanded)
    }
}
