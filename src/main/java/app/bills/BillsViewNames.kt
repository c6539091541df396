package app.bills

import app.databinding.CalendarFragmentBinding
import java.util.Calendar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ExpandableItemBinding
import com.garsanor.subx.R

/** The bills screen's views under the names its listeners use. */
val CalendarFragmentBinding.toolbar get() = vToolbar
val CalendarFragmentBinding.billsList get() = vRecycler
val CalendarFragmentBinding.billsHeader get() = vCalendarTitle

/** The bills-mode selector: it shows the name of the listed kind (all, expenses, incomes). */
val CalendarFragmentBinding.emptyText get() = vTotalValue

var CalendarFragmentBinding.periodMode: SummaryModeSource?
    get() = summaryMode
    set(value) {
        setSummaryMode(value)
    }

/** The expandable part of a bill row; tapping it opens or closes the row. */
val ExpandableItemBinding.expander get() = expandableLayout
val ExpandableItemBinding.expandToggle get() = expandableLayout

/** Views of the bill row that the view holder reads and the binding class does not hold. */
val ExpandableItemBinding.container: View get() = root.findViewById(R.id.bill_container)
val ExpandableItemBinding.amount: TextView get() = root.findViewById(R.id.bill_amount)
val ExpandableItemBinding.year: TextView get() = root.findViewById(R.id.bill_year)
val ExpandableItemBinding.monthLabel: TextView get() = root.findViewById(R.id.bill_month_label)
val ExpandableItemBinding.statusLabel: TextView get() = root.findViewById(R.id.bill_status_label)
val ExpandableItemBinding.dueLabel: TextView get() = root.findViewById(R.id.bill_due_label)
val ExpandableItemBinding.dueDateLabel: TextView get() = root.findViewById(R.id.bill_due_date_label)
val ExpandableItemBinding.priceLabel: TextView get() = root.findViewById(R.id.bill_price_label)
val ExpandableItemBinding.startDate: TextView get() = root.findViewById(R.id.bill_start_date)
val ExpandableItemBinding.endDate: TextView get() = root.findViewById(R.id.bill_end_date)
val ExpandableItemBinding.periodLabel: TextView get() = root.findViewById(R.id.bill_period_label)
val ExpandableItemBinding.periodValue: TextView get() = root.findViewById(R.id.bill_period_value)
val ExpandableItemBinding.periodHint: TextView get() = root.findViewById(R.id.bill_period_hint)
val ExpandableItemBinding.iconView: ImageView get() = root.findViewById(R.id.bill_icon_view)
val ExpandableItemBinding.tagLabel: TextView get() = root.findViewById(R.id.bill_tag_label)
val ExpandableItemBinding.noteLabel: TextView get() = root.findViewById(R.id.bill_note_label)
val ExpandableItemBinding.noteValue: TextView get() = root.findViewById(R.id.bill_note_value)
val ExpandableItemBinding.badge: ImageView get() = root.findViewById(R.id.bill_badge)
val ExpandableItemBinding.relativeDays: TextView get() = root.findViewById(R.id.bill_relative_days)
val ExpandableItemBinding.cycleLine: View get() = root.findViewById(R.id.bill_cycle_line)
val ExpandableItemBinding.startKnob: ImageView get() = root.findViewById(R.id.bill_start_knob)
val ExpandableItemBinding.endKnob: ImageView get() = root.findViewById(R.id.bill_end_knob)
val ExpandableItemBinding.headerView: View get() = root.findViewById(R.id.bill_header_view)
val ExpandableItemBinding.collapsedContent: View get() = root.findViewById(R.id.bill_collapsed_content)
val ExpandableItemBinding.arrowIcon: ImageView get() = root.findViewById(R.id.bill_arrow_icon)
val CalendarFragmentBinding.billsRecycler get() = vRecycler

/** Shows the list, or the empty state when there are no items. */
fun CalendarFragmentBinding.setHasItems(hasItems: Boolean) = setEmpty(!hasItems)

/** Selects a day as a tap on the calendar does. */
fun BillsFragmentListener.select(date: Calendar) = onDateSelected(date)


/** The row card whose tap opens or closes the row. */
val ExpandableItemBinding.billCard: View get() = container
