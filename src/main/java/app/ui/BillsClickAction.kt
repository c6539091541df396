/*
 * Handles clicks for label editing and for the bills calendar through one listener. The
 * constructor-chosen variant decides how the four untyped fields are cast in onClick. Starting a
 * label edit records its name in shared state, shows the name field with the keyboard, dims other
 * labels and stops scrolling. Saving clears that state, launches a LabelUpdater in the view model
 * scope and restores the list views. A calendar click selects or deselects a day on a
 * BillsFragment, and is skipped while the fragment's isDayClickHandling flag is set.
 */
package app.ui

import android.content.Context
import app.ui.common.replaceTextWatcher
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.bills.BillViewHolder
import app.bills.BillsPostRunnable
import app.bills.BillsRefreshRunnable
import app.bills.billsHeader
import app.bills.billsList
import app.bills.expander
import app.bills.CalendarDayViewHolder
import app.databinding.AbstractFormBinding
import app.locale.LocaleUtils
import app.advices.CommonUtils
import com.garsanor.subx.R
import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.vo.Label
import com.kizitonwose.calendarview.model.DayOwner
import java.text.SimpleDateFormat
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.WeakHashMap
import kotlinx.coroutines.launch

class BillsClickAction : View.OnClickListener {

  // 0: save the edited label name, 1: start editing a label, other: calendar day click
  private final val variant: Int
  /**
   * Cast in onClick according to variant: the StateHolder for label clicks or the BillsFragment
   * for day clicks.
   */
  private final val owner: Any
  /**
   * The Label for label clicks, or the Calendar reused to build the month name for day clicks.
   */
  private final val subject: Any
  /**
   * The AbstractFormBinding for label clicks, or the CalendarDayViewHolder of the clicked day.
   */
  private final val source: Any
  /**
   * The CallbackViewHolder for label clicks, or the SimpleDateFormat that produces the month name.
   */
  private final val extra: Any


  /**
   * Builds only the start-editing variant; the general constructor takes the same objects in the
   * order binding, callbacks, label, holder, plus an explicit variant.
   */
  constructor(callbacks: StateHolder,
              label: Label,
              binding: AbstractFormBinding,
              holder: CallbackViewHolder) {
    this.variant = 1
    this.owner = callbacks
    this.subject = label
    this.source = binding
    this.extra = holder
  }

  /**
   * Arguments must match the variant, because onClick casts them with unchecked as-casts and a
   * mismatch throws ClassCastException only when the view is clicked.
   */
  constructor(source: Any, owner: Any, subject: Any, extra: Any, variant: Int) {
    this.variant = variant
    this.source = source
    this.owner = owner
    this.subject = subject
    this.extra = extra
  }

  override fun onClick(view: View?) {
    when (variant) {
      0 -> {
        val binding = source as AbstractFormBinding
        val callbacks = owner as StateHolder
        val label = subject as Label
        val holder = extra as CallbackViewHolder
        val nameInput = binding.searchEdit
        if(!CommonUtils.textEquals(nameInput, "")) {
          // Clearing editingName ends the edit that variant 1 began by storing the label name
          // there.
          callbacks.state.editingName = null
          // The new name goes onto the object returned by deepCopy, and that object, not label, is
          // what LabelUpdater receives.
          val copy: Label = label.deepCopy()
          copy.name = binding.searchEdit.text.toString()
          val navigation: LabelPanelHelper = holder.navigation
          val vm = navigation.host.viewModel
          // The update runs in the view model scope without being awaited, so the keyboard and
          // view changes below happen straight away.
          vm.viewModelScope.launch { LabelUpdater(vm, copy, navigation).update() }
          val imm = binding.searchEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
          navigation.resetLabels()
          // These six visibility changes are the exact reverse of the ones made when editing
          // starts.
          binding.dateLabel.visibility = View.VISIBLE
          binding.searchLayout.visibility = View.GONE
          binding.monthTotal.visibility = View.GONE
          binding.summaryContainer.visibility = View.GONE
          binding.coordinator.visibility = View.VISIBLE
          binding.recycler.visibility = View.VISIBLE
        }
      }
      1 -> {
        val callbacks = owner as StateHolder
        val label = subject as Label
        val binding = source as AbstractFormBinding
        val holder = extra as CallbackViewHolder
        callbacks.state.editingName = label.name
        binding.dateLabel.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
        val text = binding.searchEdit
        text.setText(label.name)
        text.requestFocus()
        // Puts the cursor after the prefilled name; for a five-character name the selection is set
        // to 5.
        val current = text.text
        if (current != null) {
          text.setSelection(current.length)
        }
        (text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(text, 0)
        val navigation: LabelPanelHelper = holder.navigation
        val host = navigation.host
        host.viewModel.editMode = EditMode.UPDATE
        // Dims the first label row while another label is being edited
        val first = host.binding17.recyclerList.findViewHolderForAdapterPosition(0)
        // findViewHolderForAdapterPosition returns null when the first row is not laid out, so
        // nothing is dimmed in that case.
        if (first != null && first is CallbackViewHolder) {
          first.binding.container.alpha = 0.5f
        }
        navigation.dimPrimaryLabels()
        navigation.dimSecondaryLabels()
        // Scrolling stays off while a label is edited.
        navigation.host.layoutManager.isScrollEnabled = false
        binding.monthTotal.visibility = View.VISIBLE
        binding.summaryContainer.visibility = View.VISIBLE
        binding.coordinator.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        replaceTextWatcher(watchers, text, ButtonStateTextWatcher(binding, 1))
        // The editor action listener is set directly, since a view holds only one, while text
        // watchers go through the shared map to avoid stacking.
        text.setOnEditorActionListener(EditorActionHandler(binding, 2))
      }
      else -> {
        val dayHolder = source as CalendarDayViewHolder
        val fragment = owner as BillsFragment
        val calendar = subject as Calendar
        val format = extra as SimpleDateFormat
        val day = dayHolder.day
        // Only days of the displayed month react; days of neighbouring months shown in the grid
        // are ignored.
        if (day.owner == DayOwner.THIS_MONTH) {
          // calendarEvents pairs a date with a flag, and a day is clickable only when some pair
          // has that date and a true flag.
          val hasBills = fragment.viewModel.calendarEvents.any { it.first == day.date && it.second }
          if (hasBills && !fragment.isDayClickHandling) {
            // Set before any work so further day clicks are skipped while it stays true.
            fragment.isDayClickHandling = true
            if (fragment.viewModel.selectedDate == day.date) {
              // Clicking the selected day again deselects it and collapses its open bill
              fragment.viewModel.selectedDate = null
              fragment.binding.billsCalendar.notifyDayChanged(day)
              // Collects every matching index, e.g. events at 2 and 3 on this date give [2, 3];
              // these indexes are used directly as billsList adapter positions.
              val positions = fragment.viewModel.calendarEvents.mapIndexedNotNull { index, pair ->
                if (pair.first == day.date && pair.second) index else null
              }
              if (positions.isNotEmpty()) {
                // Only positions currently bound to a view return a holder, so off-screen bills
                // drop out here.
                val holders = positions.mapNotNull {
                  fragment.binding.billsList.findViewHolderForAdapterPosition(it)
                }
                if (holders.isNotEmpty()) {
                  if (holders.any { (it as BillViewHolder).binding.expander.isExpanded() }) {
                    val expanded = holders.firstOrNull { (it as BillViewHolder).binding.expander.isExpanded() }
                    if (expanded != null) {
                      // Marks the collapse as coming from the calendar, collapses the open bill
                      // through its expander and posts a BillsRefreshRunnable after 300 ms before
                      // returning.
                      fragment.isOpenedFromCalendar = true
                      (expanded as BillViewHolder).binding.expander.performClick()
                      fragment.handler.postDelayed(BillsRefreshRunnable(fragment, 1), 300L)
                      return
                    }
                    fragment.adapter?.expandedIds?.clear()
                    fragment.isDayClickHandling = false
                    return
                  }
                }
                // With no matching expanded bill on screen, stored expanded ids are dropped and
                // day clicks are re-enabled at once.
                fragment.adapter?.expandedIds?.clear()
                fragment.isDayClickHandling = false
              }
            } else {
              // The earlier date is kept so both the new and the old selected cells can be
              // redrawn.
              val previous = fragment.viewModel.selectedDate
              fragment.viewModel.selectedDate = day.date
              // Calendar months are zero-based
              calendar.set(Calendar.DAY_OF_MONTH, 1)
              calendar.set(Calendar.MONTH, day.date.month.value - 1)
              val monthName = format.format(calendar.time)
              val locale = LocaleUtils.getLocale()
              // The first letter is title-cased with the app locale, so a format giving lowercase
              // month names still shows a capitalised name before the year.
              fragment.binding.billsHeader.text = fragment.getString(
                  R.string.BILLS_CALENDAR_HEADER,
                  monthName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() },
                  day.date.year.toString()
              )
              fragment.binding.billsCalendar.notifyDateChanged(day.date)
              if (previous != null) {
                fragment.binding.billsCalendar.notifyDateChanged(previous)
              }
              if (fragment.layoutManager != null) {
                // Jumps to the first bill of the day, e.g. events at 4 and 5 on this date put
                // position 4 at the top with offset 0, store it as scrollPosition and post a
                // BillsPostRunnable after 100 ms.
                val index = fragment.viewModel.calendarEvents.indexOfFirst { it.first == day.date && it.second }
                if (index != -1) {
                  // Halting any running fling first keeps it from carrying the list past the jump.
                  fragment.binding.billsList.stopScroll()
                  fragment.viewModel.scrollPosition = index
                  fragment.layoutManager!!.scrollToPositionWithOffset(index, 0)
                  fragment.handler.postDelayed(BillsPostRunnable(fragment, index, 1), 100L)
                  return
                }
                return
              }
            }
          }
        }
      }
    }
  }

  private companion object {
    /** The watcher last added to each label name field, so that it is replaced rather than stacked. */
    private val watchers = WeakHashMap<View, WeakReference<TextWatcher>>()
  }
}
