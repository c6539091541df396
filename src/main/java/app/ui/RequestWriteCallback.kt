/*
 * Works as a one-argument callback whose behaviour firstTask selects, with the other three fields
 * cast to what that mode expects. Mode 1 takes a Realtime Database snapshot and raises the counter
 * at secondTask by one. If the dialog's entries then pass validation, it pushes a NewServicePlan
 * request under fourthTask, at a path built from the preset subscription, preset region, plan name
 * or title, and region. Mode 0 moves one preset region to the front and submits the regions to a
 * MultiTypeListAdapter, and any other mode submits the list to a CellAdapter. Both list modes then
 * start the fragment's postponed enter transition.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.bills.CellAdapter
import com.garsanor.subx.vo.NewServicePlan
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.getValue
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale

class RequestWriteCallback(
    val firstTask: Int,
    val secondTask: Any?,
    val thirdTask: Any?,
    val fourthTask: Any?
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (firstTask) {
            0 -> {
                onListLoaded(value as List<*>?)
            }

            1 -> {
                val snapshot = value as DataSnapshot
                // A missing node starts the counter at 1; an existing node gets its Int value plus
                // one, and nothing is written if that value reads as null.
                if (snapshot.exists()) {
                    val count = snapshot.getValue<Int>()
                    if (count != null) {
                        (secondTask as DatabaseReference).setValue(count + 1)
                    }
                } else {
                    (secondTask as DatabaseReference).setValue(1)
                }
                val fragment = thirdTask as NewServiceFragment2
                val dialog = fragment.viewModel.fragment
                val planName = dialog.planName
                val priceEnabled = dialog.isDiscountActive
                val price = dialog.discountRatio
                val currency = dialog.currencySymbol
                val cycle = dialog.billingCycle
                // A plan name is always needed; with a price enabled, a price above 0.0 and a
                // currency are needed too, so price 0.0 with price enabled pushes nothing.
                if (!planName.isBlank() && (!priceEnabled || price > 0.0 && currency != null)) {
                    val presetRegion = fragment.presetRegion
                    val presetSubscription = fragment.presetSubscription
                    // When both presets are known and no price is given, no request is pushed.
                    if (presetSubscription == null || presetRegion == null || priceEnabled) {
                        val listener = fragment.listener
                        val root = fourthTask as DatabaseReference
                        val reference: DatabaseReference
                        // Both presets give requests/<subscription id>/<region id>/new/<encoded
                        // plan name>__v2. Only a subscription gives requests/<subscription
                        // id>/new/<region ordinal>__v2. Otherwise, including a region without a
                        // subscription, the path is requests/new/<encoded title>/<region
                        // ordinal>__v2. Each path gets a push() child.
                        if (presetSubscription != null && presetRegion != null) {
                            val parentRef = root.child("requests")
                                .child(presetSubscription.presetSubscriptionId.toString())
                                .child(presetRegion.presetRegionId.toString()).child("new")
                            val lowerName = dialog.planName.lowercase(Locale.ROOT)
                            // Realtime Database keys can't contain '.', which URLEncoder leaves as
                            // is, hence the %2E swap: "Family Plan." becomes "family+plan." and
                            // then "family+plan%2E".
                            val encoded = URLEncoder.encode(lowerName.trim(), "utf-8")
                            reference = parentRef.child(encoded.replace(".", "%2E") + "__v2").push()
                        } else if (presetSubscription != null) {
                            val parentRef = root.child("requests")
                                .child(presetSubscription.presetSubscriptionId.toString()).child("new")
                            reference = parentRef
                                .child(dialog.region!!.ordinal.toString() + "__v2").push()
                        } else {
                            val parentRef = root.child("requests").child("new")
                            val lowerName = dialog.title.lowercase(Locale.ROOT)
                            val encoded = URLEncoder.encode(lowerName.trim(), "utf-8")
                            reference = parentRef.child(encoded.replace(".", "%2E"))
                                .child(dialog.region!!.ordinal.toString() + "__v2").push()
                        }
                        // Price details are only sent when a price was entered
                        reference.setValue(
                            NewServicePlan(
                                Calendar.getInstance().timeInMillis.takeIf { priceEnabled },
                                planName.trim(),
                                price.takeIf { priceEnabled },
                                (currency?.currencyId).takeIf { priceEnabled },
                                cycle.ordinal.toString().takeIf { priceEnabled }
                            )
                        )
                    }
                }
            }

            else -> {
                onListLoaded(value as List<*>?)
            }
        }
    }

    /**
     * Both list casts are unchecked, so element types aren't verified here; in mode 0 a null list
     * throws at the !!, while other modes pass null on to submitList.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onListLoaded(list: List<*>?) {
        if (firstTask == 0) {
            val items: MutableList<PresetRegionWithPlans> =
                (list!! as List<PresetRegionWithPlans>).toMutableList()
            val fragment = fourthTask as AddDiscountNotificationRegionsFragment
            // The region the screen was opened for is listed first
            val idx: Int = items.indexOfFirst {
                it.presetRegion.region == fragment.regionListener.presetViewModel.selectedSubscription
            }
            // Only the first match moves: [A, B, C] with B matching becomes [B, A, C], and with no
            // match the order is kept.
            if (idx != -1) {
                val item: PresetRegionWithPlans = items[idx]
                items.removeAt(idx)
                items.add(0, item)
            }
            (secondTask as MultiTypeListAdapter).submitList(items as List<Any>)
            ((thirdTask as View).parent as? ViewGroup)?.let { group ->
                i0.d0_2.a(group, Runnable { fragment.startPostponedEnterTransition() })
            }

        } else {
            (secondTask as CellAdapter).submitList(list as List<Any>?)
            ((thirdTask as View).parent as? ViewGroup)?.let { group ->
                val fragment = fourthTask as AddDiscountNotificationPresetsFragment
                // In both modes the transition start goes through i0.d0_2.a on thirdTask's parent,
                // and it is skipped when that parent isn't a ViewGroup.
                i0.d0_2.a(group, Runnable { fragment.startPostponedEnterTransition() })
            }
        }
    }

}
