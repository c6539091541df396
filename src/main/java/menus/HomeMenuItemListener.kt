package menus

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.drawer.NavigationClickListener
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.ui.home.HomeFragment

/**
 * The home toolbar's menu. The bell opens the notifications inbox through the activity's own
 * action for it (the drawer's default action), so both places behave alike.
 */
class HomeMenuItemListener(private val fragment: HomeFragment, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.notifications) return false
        val activity = fragment.activity as? MainActivity ?: return false
        NavigationClickListener(activity, 27).onClick(fragment.view)
        return true
    }
}
