package com.garsanor.subx.ui.bills

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.text.TextUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.bills.BillOptionsSwipeCallback
import app.locale.LocaleUtils
import app.bills.BillsAdapter
import app.bills.BillsClickListener2
import app.bills.BillsCollectJob
import app.bills.BillsDataObserver
import app.bills.BillsFragmentHelper
import app.bills.BillsFragmentListener
import app.bills.BillsObserveCoroutine
import app.bills.BillsPostRunnable
import app.bills.BillsViewModel
import app.bills.CalendarDayContext
import app.bills.SaveCalendarSettingCoroutine
import app.bills.StateFlowRunnable
import app.databinding.BillsFragmentBinding
import app.databinding.CalendarFragmentBinding
import app.di.ScreenFragment
import app.drawer.CloudSyncQueuer
import app.ui.common.autoCleared
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The bills tab: the bills of the listed subscriptions and incomes a year a page (paged through
 * [BillsAdapter]), the calendar with a marker on each bill day, and the pending count and total of
 * the current month or year. A deep link selects one bill (subscription or income id and date).
 */
class BillsFragment : androidx.fragment.app.v_2(), ScreenFragment {
    @Inject
    lateinit var viewModelFactory: Factory
    val viewModel: BillsViewModel by viewModels { viewModelFactory }
    var binding: CalendarFragmentBinding by autoCleared()
    /** The binding, under the name the row callbacks read. */
    val binding2: CalendarFragmentBinding get() = binding

    @JvmField var hostActivity: FragmentActivity? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var adapter: BillsAdapter? = null
    /** The same adapter, under the name the dialog listeners read. */
    @JvmField var billsAdapter: BillsAdapter? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField val today: LocalDate = LocalDate.now()

    /** Listeners the adapter, the sheets and the calendar call back. */
    @JvmField val calendarListener = BillsFragmentListener(this)
    @JvmField val incomeListener = BillsFragmentListener(this)
    @JvmField val optionsCallback = BillsFragmentHelper(this)
    @JvmField val totalDetailedListener = BillsFragmentListener(this)

    /** Scroll and paging state. */
    @JvmField var isScrolled = false
    @JvmField var lastScrollTime = 0L
    @JvmField var scrollLocked = false
    @JvmField var autoScrollEnabled = true
    @JvmField var endOfListReached = false
    @JvmField var lastLoadTime = 0L
    @JvmField var stateFlowHandler: Handler? = null
    @JvmField val stateFlowUpdater = StateFlowRunnable(this)
    @JvmField var stateFlowStartTime = 0L

    /** Click, sheet and calendar state. */
    @JvmField var lastClickTime = 0L
    @JvmField var sheetExpanded = false
    @JvmField var sheetHalfExpanded = false
    @JvmField var calendarInitialized = false
    @JvmField var isDayClickHandling = false
    @JvmField var isOpenedFromCalendar = false
    @JvmField var isPendingRefresh = false
    @JvmField var openingItem = false
    @JvmField var itemOpenPending = false
    @JvmField var startListHeight = 0

    /** The bill a deep link selects, taken from the activity's view model. */
    @JvmField var selectedSubscriptionId: Long? = null
    @JvmField var selectedIncomeId: Long? = null
    @JvmField var selectedBillDate: String? = null

    /** Set while a bill's status or price change waits for its delayed list refresh. */
    @JvmField var subscriptionUpdated = false
    @JvmField var incomeUpdated = false
    /** Set while a moved bill's date is being reset. */
    @JvmField var dateReset = false

    /** Selects a day on the calendar, as a tap on the day does. */
    val dateSelector: BillsFragmentListener get() = calendarListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bills_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val activity = requireActivity() as MainActivity
        viewModel.clickListener = CloudSyncQueuer(activity)
        selectedSubscriptionId = activity.viewModel.selectedSubscriptionId
        selectedIncomeId = activity.viewModel.selectedIncomeId
        selectedBillDate = activity.viewModel.selectedBillDate

        val billsAdapter = BillsAdapter(optionsCallback, totalDetailedListener, childFragmentManager)
        billsAdapter.registerAdapterDataObserver(BillsDataObserver(this))
        adapter = billsAdapter
        this.billsAdapter = billsAdapter
        val manager = LinearLayoutManager(requireContext())
        layoutManager = manager
        binding.vRecycler.layoutManager = manager
        binding.vRecycler.adapter = billsAdapter
        // A row swiped to its limit opens its options; the side follows the layout direction.
        val rightToLeft = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.getLocale()) == View.LAYOUT_DIRECTION_RTL
        ItemTouchHelper(BillOptionsSwipeCallback(requireContext(), billsAdapter, optionsCallback, rightToLeft))
            .attachToRecyclerView(binding.vRecycler)

        binding.viewState = viewModel.billsMode
        // The first binding pass reads the summary mode; the stored one replaces it once loaded.
        binding.summaryMode = viewModel.periodMode
        binding.setLoading(true)
        // Codes of BillsClickListener2: 0 drawer, 1 totals sheet, 2 today, 3 calendar mode, 4 bills mode.
        binding.vToolbar.setNavigationOnClickListener(BillsClickListener2(this, 0))
        binding.vToolbarContainer.setOnClickListener(BillsClickListener2(this, 1))
        binding.vAdd.setOnClickListener(BillsClickListener2(this, 2))
        binding.vCalendarTitle.setOnClickListener(BillsClickListener2(this, 3))
        binding.vTotalValue.setOnClickListener(BillsClickListener2(this, 4))
        // The toolbar's calendar item shows or hides the calendar, and the choice is stored.
        binding.vToolbar.inflateMenu(R.menu.bills_toolbar)
        binding.vToolbar.setOnMenuItemClickListener {
            viewModel.viewModelScope.launch { SaveCalendarSettingCoroutine(viewModel, viewModel.viewMode != 4).run() }
            true
        }
        // Each day of the calendar is a CalendarDayViewHolder, with a marker on the days of bills.
        binding.billsCalendar.dayViewResource = R.layout.calendar_day
        binding.billsCalendar.dayBinder = CalendarDayContext(this, Calendar.getInstance(), SimpleDateFormat("MMMM", LocaleUtils.getLocale()))

        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = BillsObserveCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        viewLifecycleOwner.lifecycleScope.launch { BillsCollectJob(this@BillsFragment).run() }
        stateFlowStartTime = SystemClock.elapsedRealtime()
        return binding.root
    }

    /** Pages the bills again from the current lists and filter. */
    fun refreshBillList() {
        isScrolled = false
        adapter?.refresh()
    }

    /** Shows the header totals: the pending amount is [total] less what is [paid]. */
    fun updateTotals(total: Double, paid: Double) {
        animateValues(this, total - paid, viewModel.countPendingBills(viewModel.billList))
    }

    /** Whether a deep link selects a subscription or income bill. */
    fun hasPendingSelection(): Boolean = selectedSubscriptionId != null || selectedIncomeId != null

    /** Shows the list alone (3) or with the calendar (4). */
    fun updateCalendarIcon() {
        binding.setCalendarVisible(viewModel.viewMode == 4)
        binding.billsCalendar.visibility = if (viewModel.viewMode == 4) View.VISIBLE else View.GONE
    }

    /** Keeps the list's height below the calendar once the calendar is laid out. */
    fun updateStartListHeight() {
        binding.vRecycler.layoutParams.height = startListHeight
        binding.vRecycler.requestLayout()
    }

    companion object {
        /** Shows the pending total and count of the current month or year. */
        @JvmStatic
        fun animateValues(fragment: BillsFragment, total: Double, count: Int) {
            (fragment.binding as BillsFragmentBinding).setTotals(total, fragment.binding.currency, count)
        }

        /** The position of the deep-linked bill in the loaded list, or -1. */
        private fun pendingIndex(fragment: BillsFragment): Int {
            if (!fragment.hasPendingSelection()) return -1
            val date = fragment.selectedBillDate ?: return -1
            val format = SimpleDateFormat("dd/MM/yy", Locale.US)
            return fragment.viewModel.billList.indexOfFirst {
                val id = fragment.selectedSubscriptionId ?: fragment.selectedIncomeId
                it.sub.id == id && it.sub.type == (if (fragment.selectedSubscriptionId != null) com.garsanor.subx.vo.ItemType2.SUBSCRIPTION else com.garsanor.subx.vo.ItemType2.INCOME) &&
                    format.format(it.bill.date.time) == date
            }
        }

        /** Whether the deep-linked bill is loaded and waits to be shown. */
        @JvmStatic
        fun hasPendingScroll(fragment: BillsFragment): Boolean = pendingIndex(fragment) != -1

        /** Scrolls to the deep-linked bill, opens it and clears the selection. */
        @JvmStatic
        fun scrollToPending(fragment: BillsFragment) {
            val index = pendingIndex(fragment)
            if (index == -1) return
            fragment.selectedSubscriptionId = null
            fragment.selectedIncomeId = null
            fragment.selectedBillDate = null
            // Locks the list on the linked bill: the next pages of bills record their scroll only.
            fragment.scrollLocked = true
            fragment.layoutManager?.scrollToPositionWithOffset(index, 0)
            fragment.handler.postDelayed(BillsPostRunnable(fragment, index, 1), 100L)
        }
    }
}
