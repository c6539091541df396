package app.advices

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.drawer.DrawerActions
import app.drawer.MainViewModel
import com.garsanor.subx.MainActivity

/*
 * The names under which the click actions of this package reach the activity and a fragment's
 * host; each hands on to the member that holds it.
 */

/** The activity's [MainViewModel]. */
fun MainActivity.getMainViewModel(): MainViewModel = viewModel

/** The drawer actions of the activity (its deep-link handler). */
val MainActivity.drawerActions: DrawerActions
    get() = deepLinkHandler

/** The activity the fragment is attached to, null when it is detached. */
val Fragment.hostActivity: FragmentActivity?
    get() = activity
