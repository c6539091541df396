package callbacks

import androidx.fragment.app.Fragment

/** A callback bound to a screen; [kind] tells the screen (5: the home tab). Nothing calls it yet. */
class FragmentCallback(val fragment: Fragment, val kind: Int)
