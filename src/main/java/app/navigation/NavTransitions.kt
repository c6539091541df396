package app.navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.ui.R

/**
 * The options the drawer's tab switches navigate with (one pair per call site): the default
 * navigation animations, and popping up to the start destination with its state saved.
 */
object NavTransitions {
    private val defaultAnim: AnimBuilder.() -> Unit = {
        enter = R.animator.nav_default_enter_anim
        exit = R.animator.nav_default_exit_anim
        popEnter = R.animator.nav_default_pop_enter_anim
        popExit = R.animator.nav_default_pop_exit_anim
    }
    private val savingPopUpTo: PopUpToBuilder.() -> Unit = { saveState = true }

    val firstAnim = defaultAnim
    val firstPopUpTo = savingPopUpTo
    val secondAnim = defaultAnim
    val secondPopUpTo = savingPopUpTo
    val thirdAnim = defaultAnim
    val thirdPopUpTo = savingPopUpTo
}
