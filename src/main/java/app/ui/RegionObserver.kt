package app.ui

import androidx.lifecycle.Observer
import com.garsanor.subx.vo.Currency

/**
 * Hears the currency of the region picked in the new-service dialog (kind 1) and keeps it on the
 * dialog for the plan's price.
 */
class RegionObserver(private val helper: NewServiceHelper, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) {
            helper.fragment.filter = value as Currency?
        }
    }
}
