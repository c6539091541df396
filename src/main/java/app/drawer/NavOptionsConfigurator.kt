/*
 * Builds navigation options for a navigate call. Every kind pops back to the graph's start
 * destination and restores saved state, and kinds differ only in which NavTransitions animation
 * and popUpTo settings they use.
 */
package app.drawer

import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavTransitions

class NavOptionsConfigurator(private val graph: NavGraph, private val kind: Int) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        configureNavOptions(builder)
    }

    private fun configureNavOptions(navOptions: NavOptionsBuilder) {
        // Kind 2 and any other value outside 0 and 1 take the third transition set.
        when (kind) {
            0 -> {
                navOptions.anim(NavTransitions.firstAnim)
                // The start destination is looked up from the graph on every call, not cached.
                navOptions.popUpTo(graph.findStartDestination().id, NavTransitions.firstPopUpTo)
                navOptions.restoreState = true
            }
            1 -> {
                navOptions.anim(NavTransitions.secondAnim)
                navOptions.popUpTo(graph.findStartDestination().id, NavTransitions.secondPopUpTo)
                navOptions.restoreState = true
            }
            else -> {
                navOptions.anim(NavTransitions.thirdAnim)
                navOptions.popUpTo(graph.findStartDestination().id, NavTransitions.thirdPopUpTo)
                navOptions.restoreState = true
            }
        }
    }
}
