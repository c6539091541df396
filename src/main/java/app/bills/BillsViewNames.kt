package app.bills

import app.databinding.CalendarFragmentBinding
import app.databinding.ExpandableItemBinding

/** The bills screen's views under the names its listeners use. */
val CalendarFragmentBinding.toolbar get() = vToolbar
val CalendarFragmentBinding.billsList get() = vRecycler
val CalendarFragmentBinding.billsHeader get() = vCalendarTitle

/** The bills-mode selector: it shows the name of the listed kind (all, expenses, incomes). */
val CalendarFragmentBinding.emptyText get() = vTotalValue

var CalendarFragmentBinding.periodMode: SummaryModeSource?
    get() = summaryMode
    set(value) {
        summaryMode = value
    }

/** The expandable part of a bill row; tapping it opens or closes the row. */
val ExpandableItemBinding.expander get() = expandableLayout
val ExpandableItemBinding.expandToggle get() = expandableLayout
