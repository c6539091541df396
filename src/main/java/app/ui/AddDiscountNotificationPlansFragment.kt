/*
 * Builds its view in code, with no layout file: a bare ListView with one plain text row per plan
 * name.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans

/** The page of the add-discount-notification dialog that lists the plans of every region of [preset]. */
class AddDiscountNotificationPlansFragment(private val preset: PresetSubscriptionWithRegionsAndPlans?) : Fragment() {

    /**
     * When the framework recreates the page through this constructor, there is no preset, so the
     * list is empty.
     */
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps the regions' order and each region's plan order, so a plan found in two regions is
        // listed twice.
        val names = preset?.presetRegions.orEmpty().flatMap { region -> region.presetPlans.map { it.presetPlan.name } }
        val list = ListView(inflater.context)
        list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, names)
        return list
    }
}
