package app.runtime

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import com.garsanor.subx.R
import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.ui.home.HomeFragment
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetPlanWithCurrency as PresetPlanWithService
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.Currency as PresetService
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.StartTipState
import com.garsanor.subx.workers.UpdateRegionScoresWorker
import com.google.firebase.database.DataSnapshot
import app.home.HomeDelayedTask as HomeViewAction
import app.home.HomeCellAdapter as StartTipAdapter
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.coordinator.ItemComparator
import app.ui.MultiCellAdapter as PresetRegionsAdapter
/* Used only by kinds no caller creates:
import presetlists.PresetServicesAdapter
*/
import presets.PlanSortKey
import app.services.ServicesNavigator as PresetHost
import app.services.PlansAdapter as PresetPlansAdapter
import app.services.ServicesPlansFragment as PresetPlansFragment
import app.services.ServicesRegionsFragment as PresetRegionsFragment
import app.services.ServicesFragment
import app.ui.MultiTypeListAdapter
/* Used only by kinds no caller creates:
import presets.PresetServicesFragment
import regionscores.RegionScoresUpdateTask
import regionscores.ScoresUpdateTask
*/
import sortkeys.PlanSortKeys
import app.locale.LocaleUtils

/**
 * One callable whose behaviour is picked by kind. The meaning of arg1 to arg3 changes with kind,
 * and every cast is unchecked, so a wrong argument only fails when invoked.
 */
@Suppress("UNCHECKED_CAST")
class DispatchCallback(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Function1<Any?, Any?> {

/* No caller creates this kind; kept as the first commit has it.
    fun onSnapshot(snapshot: DataSnapshot) {
        when (kind) {
            7 -> {
                // only a snapshot with exactly 101 children is processed
                if (snapshot.exists() && snapshot.childrenCount == 101L) {
                    // GlobalScope ties the task to no lifecycle, so it keeps running after the
                    // caller is gone.
                    GlobalScope.launch(
                        block = ScoresUpdateTask(
                            snapshot,
                            arg1 as List<*>?,
                            arg2 as UpdateRegionScoresWorker?,
                            arg3 as kotlin.jvm.internal.w_2?
                        )
                    )
                }
            }

            else -> {
                if (snapshot.exists() && snapshot.childrenCount == 101L) {
                    GlobalScope.launch(
                        block = RegionScoresUpdateTask(
                            snapshot,
                            arg1 as List<*>?,
                            arg2 as UpdateRegionScoresWorker?,
                            arg3 as CountryCode?
                        )
                    )
                }
            }
        }
    }
*/

/* No caller creates this kind; kept as the first commit has it.
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                val scope = arg1 as Function1<Throwable?, Unit>
                val channel = arg2 as q2.h_2
                val block = arg3 as Function2<Any?, Throwable?, Unit>

                // Order matters here. scope runs first, then the cause is handed to channel.c, and
                // only then are the remaining tokens drained.
                scope.invoke(cause)
                (channel.c as kd.g_2).c(cause)
                var token: Any?
                do {
                    token = (channel.c as kd.g_2).l()
                    // A kd.i_2 result ends the loop just like null. Every other token gets the
                    // same cause.
                    if (token is kd.i_2) token = null
                    token?.let { block.invoke(it, cause) }
                } while (token != null)
            }

            11 -> {
                // fails for any state other than kd.e_2.l
                if (arg1 !== kd.e_2.l) {
                    arg2 as kd.c_2
                    throw NullPointerException()
                }
            }

            else -> {
                val handler = arg1 as Function1<Any?, Unit>
                val context = arg3 as kotlin.coroutines.CoroutineContext
                val failure = t3.a_2.g(handler, arg2, null)
                if (failure != null) {
                    ce.q.K(context, failure)
                }
            }
        }
    }
*/

    fun onList(list: List<Any?>?) {
        when (kind) {
            3 -> {
                val tips = list as List<StartTipState>
                val fragment = arg1 as HomeFragment
                // all is true for an empty list, so no tips still takes this branch and shows
                // "(0/0)" struck through with a height of zero.
                if (tips.all { it.completed }) {
                    val binding = fragment.binding
                    binding.startProgressText.text = "(${tips.size}/${tips.size})"
                    fragment.binding.startProgressText.alpha = 0.5f
                    val view = fragment.binding.startProgressText
                    view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    fragment.binding.startShimmer.stopShimmer()
                    fragment.binding.startShimmer.visibility = View.GONE
                    fragment.binding.startCompletedView.visibility = View.VISIBLE
                    fragment.binding.startCompletedView.post(HomeViewAction(fragment, 11))
                    (arg2 as StartTipAdapter).submitList(emptyList())
                    (arg3 as StartTipAdapter).submitList(tips)
                    // The lower adapter holds every tip here, so the height counts all of them.
                    // The other branch counts only rest.
                    fragment.startListHeight =
                        fragment.resources.getDimensionPixelSize(R.dimen.home_fragment_start_cell_height) * tips.size
                } else {
                    val binding = fragment.binding
                    val completedCount = tips.count { it.completed }
                    binding.startProgressText.text = "($completedCount/${tips.size})"
                    fragment.binding.startProgressText.alpha = 1.0f
                    val view = fragment.binding.startProgressText
                    // Clears only the strike-through bit and keeps the other paint flags.
                    view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    fragment.binding.startShimmer.stopShimmer()
                    fragment.binding.startShimmer.visibility = View.GONE
                    fragment.binding.startCompletedView.visibility = View.GONE
                    val pending = tips.filter { !it.completed }
                    // up to four open tips go first, the rest are sorted below them
                    val shown = pending.take(4)
                    // minus removes every element equal to one already shown, so a duplicate of a
                    // shown tip never reaches the lower list. Example: six open and three done
                    // tips give four shown and five sorted below.
                    val rest = tips.minus(shown.toSet()).sortedWith(ItemComparator(16))
                    (arg2 as StartTipAdapter).submitList(shown)
                    (arg3 as StartTipAdapter).submitList(rest)
                    fragment.startListHeight =
                        fragment.resources.getDimensionPixelSize(R.dimen.home_fragment_start_cell_height) * rest.size
                }
                fragment.updateStartListHeight()
            }

            4 -> {
                val plans = (list as List<PresetPlanWithService>).toMutableList()
                val fragment = arg3 as PresetPlansFragment
                // Sorts by PlanSortKey first, and PlanSortKeys.SECONDARY breaks ties.
                plans.sortWith(compareBy(PlanSortKey(fragment, 1), PlanSortKeys.SECONDARY))
                // blank entries with ids -1 (end) and -2 (start) frame the list
                val size = plans.size
                val dateType = BillingDateType.SIGN_UP_DATE
                val interval = RecurrenceInterval.MONTHLY
                val boundary = CycleBoundary.START_OF_CYCLE
                val policy = CancellationPolicy.ON_END_OF_CYCLE
                val lastCycle = BillingCycle(dateType, interval, boundary, policy, null, null, null)
                val lastPlan = PresetPlan(
                    -1L, -1L, "", 0.0, -1L, lastCycle, null, Calendar.getInstance(), null, 0L,
                    null, null, null, null, null, null, null, null, null, null
                )
                val lastService = PresetService(-1L, "", "", "", emptyList())
                // The -1 entry is appended, using the size taken before either insert, and then
                // the -2 entry goes to index 0. The result is [-2, sorted plans..., -1]. An empty
                // list still gets both.
                plans.add(size, PresetPlanWithService(lastPlan, lastService))
                // Each blank entry gets its own BillingCycle and Calendar instance rather than
                // sharing one.
                val firstCycle = BillingCycle(dateType, interval, boundary, policy, null, null, null)
                val firstPlan = PresetPlan(
                    -2L, -1L, "", 0.0, -1L, firstCycle, null, Calendar.getInstance(), null, 0L,
                    null, null, null, null, null, null, null, null, null, null
                )
                val firstService = PresetService(-1L, "", "", "", emptyList())
                plans.add(0, PresetPlanWithService(firstPlan, firstService))
                (arg1 as PresetPlansAdapter).submitList(plans as List<Any>)
                // The pre-draw listener is added only when the view's parent is a ViewGroup.
                // Otherwise this step is skipped.
                val group = (arg2 as View).parent as? ViewGroup
                if (group != null) {
                    OneShotPreDrawListener.add(group, androidx.appcompat.widget.k_2(group, fragment, 11))
                }
            }

            5 -> {
                val regions = (list as List<PresetRegionWithPlans>).toMutableList()
                val fragment = arg3 as PresetRegionsFragment
                // the currently selected region moves to the top
                val index = regions.indexOfFirst {
                    it.presetRegion.region == (fragment.navigationCallback as PresetHost).viewModel.regionFilter
                }
                if (index != -1) {
                    val current = regions[index]
                    regions.removeAt(index)
                    regions.add(0, current)
                }
                val size = regions.size
                val noRegion = CountryCode.NOREGION
                val lastRegion = PresetRegion(-1L, -1L, noRegion, null, 0L, null, null)
                regions.add(size, PresetRegionWithPlans(lastRegion, emptyList()))
                val firstRegion = PresetRegion(-2L, -1L, noRegion, null, 0L, null, null)
                regions.add(0, PresetRegionWithPlans(firstRegion, emptyList()))
                (arg1 as PresetRegionsAdapter).submitList(regions)
                val group = (arg2 as View).parent as? ViewGroup
                if (group != null) {
                    OneShotPreDrawListener.add(group, androidx.appcompat.widget.k_2(group, fragment, 12))
                }
            }

            6 -> {
                // The catalog's services page: its list, then its postponed enter transition.
                val fragment = arg1 as ServicesFragment
                (arg2 as MultiTypeListAdapter).submitList(list as List<Any>?)
                val group = (arg3 as View).parent as? ViewGroup
                if (group != null) {
                    OneShotPreDrawListener.add(group, androidx.appcompat.widget.k_2(group, fragment, 13))
                }
            }

            else -> {
/* No caller creates this kind; kept as the first commit has it.
                val fragment = arg1 as PresetServicesFragment
                val host = fragment.host!! as PresetHost
                // The action row stays hidden only while no service is selected and no custom
                // service is chosen.
                if (host.viewModel.selectedService == null && !host.viewModel.isCustomService) {
                    fragment.binding.actionContainer.visibility = View.GONE
                } else {
                    fragment.binding.actionContainer.visibility = View.VISIBLE
                }
                (arg2 as PresetServicesAdapter).submitList(list)
                val group = (arg3 as View).parent as? ViewGroup
                if (group != null) {
                    OneShotPreDrawListener.add(group, androidx.appcompat.widget.k_2(group, fragment, 13))
                }
*/
            }
        }
    }

/* No caller creates this kind; kept as the first commit has it.
    fun matches(o: Any?): Boolean {
        val v = o
        // Returns false for anything that is not an annotation of exactly class arg1. An empty
        // method list then matches.
        val annotation = v as? Annotation
        val cls = arg1 as Class<*>
        if (annotation?.annotationClass?.java != cls) {
            return false
        }
        val methods = arg2 as List<Method>
        var match = true
        for (m in methods) {
            // A name missing from the map expects null, so it matches only a null value.
            val ex = (arg3 as Map<String, Any?>)[m.name]
            val pd = m.invoke(v)
            // Arrays are compared by content because == on arrays compares identity. An expected
            // array of one type against a value of another throws ClassCastException.
            if (!if (ex is BooleanArray) ex.contentEquals(pd as BooleanArray)
                else if (ex is CharArray) ex.contentEquals(pd as CharArray)
                else if (ex is ByteArray) ex.contentEquals(pd as ByteArray)
                else if (ex is ShortArray) ex.contentEquals(pd as ShortArray)
                else if (ex is IntArray) ex.contentEquals(pd as IntArray)
                else if (ex is FloatArray) ex.contentEquals(pd as FloatArray)
                else if (ex is LongArray) ex.contentEquals(pd as LongArray)
                else if (ex is DoubleArray) ex.contentEquals(pd as DoubleArray)
                else if (ex is Array<*>) ex.contentEquals(pd as Array<*>)
                else ex == pd) {
                match = false
                // The first mismatch ends the scan.
                break
            }
        }
        return match
    }
*/

    override fun invoke(p1: Any?): Any? {
        // Kinds 3–6 go to onList, 7–8 to onSnapshot, and 0 and every unlisted kind to
        // onCompletion. Only 1 and 9 return a value other than Unit or null.
        return when (kind) {
/* No caller creates this kind; kept as the first commit has it.
            0 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }

            1 -> {
                val entry = p1 as k1.g_2
                val destination: k1.y_2? = entry.b
                // With no destination, or a null result from nav.c, the result is null. The same
                // destination returns the original entry unchanged.
                if (destination != null) {
                    val nav = arg1 as k1.q0_2<k1.y_2>
                    val options = arg2 as k1.f0_2?
                    val args = entry.c
                    val target = nav.c(destination, args, options)
                    if (target == null) {
                        null
                    } else if (target == destination) {
                        entry
                    } else {
                        nav.b().b(target, target.h(args))
                    }
                } else {
                    null
                }
            }

            2 -> {
                val dateRange = p1 as da.b_2
                val fragment = arg1 as BillsFragment
                val timerCalendar = arg2 as Calendar
                val formatter = arg3 as SimpleDateFormat

                var ldFrom: LocalDate? = null
                var ldTo: LocalDate? = null
                var ldFor: LocalDate? = null
                try {
                    ldFrom = fragment.viewStateHolder.dateFrom
                    ldTo = fragment.getBinding2().calendarView.r0()?.a
                    ldFor = fragment.getBinding2().calendarView.s0()?.a
                } catch (e: Exception) {
                    // If the current dates cannot be read, the header and pending state stay
                    // untouched.
                    return Unit
                }

                // dateRange.a serves both as the header's year text and as the value compared
                // against min and max.
                val dayOfCurrentMonth = dateRange.a
                try {
                    // Takes the month and year from ldFrom only when ldTo <= ldFrom <= ldFor.
                    // Otherwise the month comes from dateRange.b and the year text from
                    // dateRange.a.
                    if (ldFrom != null && ldTo != null && ldFor != null && ldFrom >= ldTo && ldFrom <= ldFor) {
                        // Calendar.MONTH is zero-based, so March (value 3) is stored as 2.
                        timerCalendar.set(Calendar.MONTH, ldFrom.month.value - 1)
                        fragment.getBinding2().calendarHeader.text = fragment.getString(
                            R.string.BILLS_CALENDAR_HEADER,
                            formatter.format(timerCalendar.time).capitalize(LocaleUtils.getLocale()),
                            ldFrom.year.toString()
                        )
                    } else {
                        timerCalendar.set(
                            Calendar.MONTH,
                            dateRange.b.month.value - 1
                        )
                        fragment.getBinding2().calendarHeader.text = fragment.getString(
                            R.string.BILLS_CALENDAR_HEADER,
                            formatter.format(timerCalendar.time).capitalize(LocaleUtils.getLocale()),
                            (dayOfCurrentMonth).toString()
                        )
                    }
                    // A min or max of -1, or no items, means there is no loaded range to compare
                    // against.
                    if (fragment.viewStateHolder.items.isNotEmpty() && fragment.viewStateHolder.min != -1 && fragment.viewStateHolder.max != -1
                    ) {
                        if (dayOfCurrentMonth > fragment.viewStateHolder.max) {
                            fragment.viewStateHolder.pending = dayOfCurrentMonth
                            fragment.viewStateHolder.isPendingRefresh = true
                            val adapter = fragment.billsAdapter
                            if (adapter != null) {
                                // A value past max reads the last item, and one below min reads
                                // item 0, each marking a pending refresh first.
                                val position = fragment.viewStateHolder.items.size - 1
                                // reads the item at the list's last edge through the paging differ
                                val differ = adapter.e
                                try {
                                    // differ.b is true only for the duration of the read, and
                                    // finally resets it even when the read throws.
                                    differ.b = true
                                    differ.c.b(position)
                                } finally {
                                    differ.b = false
                                }
                            }
                        } else {
                            if (dayOfCurrentMonth < fragment.viewStateHolder.min) {
                                fragment.viewStateHolder.pending = dayOfCurrentMonth
                                fragment.viewStateHolder.isPendingRefresh = true
                                val adapter = fragment.billsAdapter
                                if (adapter != null) {
                                    val differ = adapter.e
                                    try {
                                        differ.b = true
                                        differ.c.b(0)
                                    } finally {
                                        differ.b = false
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                Unit
            }

*/
            3, 4, 5, 6 -> {
                onList(p1 as List<Any?>?)
                Unit
            }

/* No caller creates this kind; kept as the first commit has it.
            7, 8 -> {
                onSnapshot(p1 as DataSnapshot)
                Unit
            }

            9 -> matches(p1)

            10 -> {
                p1 as yc.h_2
                (arg1 as kb.g_2?)?.let { oc.e_2.g(it) }
                null
            }

*/
            else -> {
/* No caller creates this kind; kept as the first commit has it.
                onCompletion(p1 as Throwable?)
*/
                Unit
            }
        }
    }
}
