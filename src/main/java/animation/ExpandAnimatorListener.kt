package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.home.SheetState
import com.garsanor.subx.ui.home.HomeFragment

/**
 * Ends the home start section's height animation: the section is EXPANDED when it grew (to >
 * from), else COLLAPSED; the next tap on "more" is taken again and the bottom space refitted.
 */
class ExpandAnimatorListener(val fragment: HomeFragment, val to: Int, val from: Int, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.startSectionState = if (to > from) SheetState.EXPANDED else SheetState.COLLAPSED
        fragment.sectionsExpanded = false
        fragment.adjustLayoutHeight()
    }
}
