package nav

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the navigation controller of an activity's navigation host fragment.
 */
object NavHelper {

  @JvmStatic
  fun findNavController(activity: FragmentActivity): NavController =
    activity.supportFragmentManager.fragments
      .filterIsInstance<NavHostFragment>()
      .first()
      .navController
}
