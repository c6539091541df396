/*
 * Gives the income form's generated binding fields readable names through extension properties on
 * CustomIncomeBinding, so form code never touches the numbered ids. Each getter reads the binding
 * field afresh on every access and holds no state, so a name works only while the binding's views
 * exist. Some names share one view, so changing one also changes the others. The rows follow one
 * pattern: a container card with an icon, then a title, a separator and a value, plus a clear
 * button where one exists.
 */
package app.ui2

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.CustomIncomeBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The income form's views under the names its Kotlin helpers use. Each name hands on to the
 * binding field of the view (the fields follow the layout ids custom_income_*: for a row, Title
 * is its no-value label, Separator its label and Value its value). The form has no containers of
 * its own for the recurrent and irregular options: those names stand for the price field and the
 * add-payment chip that the two kinds show.
 */

val CustomIncomeBinding.customIncomeIcon: ImageView
    get() = imageView8

/**
 * Exposed as MaterialCardView, while the row containers below are exposed as CardView, so only
 * this card offers Material card setters without a cast.
 */
val CustomIncomeBinding.customIncomeIconCard: MaterialCardView
    get() = materialCard1

/**
 * The status, type and region rows expose only an icon and a value, with no title or separator to
 * swap between.
 */
val CustomIncomeBinding.customIncomeStatusIcon: ImageView
    get() = imageView20

val CustomIncomeBinding.customIncomeStatusValue: TextView
    get() = textView36

val CustomIncomeBinding.customIncomeTypeIcon: ImageView
    get() = imageView21

val CustomIncomeBinding.customIncomeTypeValue: TextView
    get() = textView39

val CustomIncomeBinding.customIncomeRegionIcon: ImageView
    get() = imageView18

val CustomIncomeBinding.customIncomeRegionValue: TextView
    get() = textView32

val CustomIncomeBinding.customIncomeCurrencyIcon: ImageView
    get() = imageView4

val CustomIncomeBinding.customIncomeCurrencyValue: TextView
    get() = textView6

/**
 * The note is a separate TextView from the currency value, so the two texts can be set
 * independently.
 */
val CustomIncomeBinding.customIncomeCurrencyNote: TextView
    get() = textView2

val CustomIncomeBinding.customIncomePriceLayout: TextInputLayout
    get() = inputLayout4

/**
 * This is the same inputLayout4 as customIncomePriceLayout, so showing or hiding the recurrent
 * options also shows or hides the price field.
 */
val CustomIncomeBinding.customIncomeRecurrentOptions: TextInputLayout
    get() = inputLayout4

/**
 * A third name for inputLayout4, so any visibility, error or hint set through it applies to the
 * price field as well.
 */
val CustomIncomeBinding.customIncomePriceIntervals: TextInputLayout
    get() = inputLayout4

/**
 * The first interval, the separator image and the last interval together display the price
 * interval range.
 */
val CustomIncomeBinding.customIncomePriceFirstInterval: TextView
    get() = textView27

val CustomIncomeBinding.customIncomePriceIntervalSeparator: ImageView
    get() = imageView16

val CustomIncomeBinding.customIncomePriceLastInterval: TextView
    get() = textView29

val CustomIncomeBinding.customIncomeIntervalsButton: Chip
    get() = chip1

/**
 * chip2 is a separate chip from the intervals button chip1, so the two kinds can be shown
 * independently.
 */
val CustomIncomeBinding.customIncomeIrregularOptions: Chip
    get() = chip2

val CustomIncomeBinding.customIncomePriceIrregularLayout: TextInputLayout
    get() = inputLayout3

val CustomIncomeBinding.customIncomePriceIrregular: TextInputEditText
    get() = inputField4

val CustomIncomeBinding.customIncomePriceIrregularTitle: TextView
    get() = textView28

/**
 * The cycle, payday, start date and end date rows each pair a container card with an icon, a
 * title, a separator and a value.
 */
val CustomIncomeBinding.customIncomeCycle: CardView
    get() = card3

val CustomIncomeBinding.customIncomeCycleIcon: ImageView
    get() = imageView5

val CustomIncomeBinding.customIncomeCycleTitle: TextView
    get() = textView8

val CustomIncomeBinding.customIncomeCycleSeparator: TextView
    get() = textView7

val CustomIncomeBinding.customIncomeCycleValue: TextView
    get() = textView9

val CustomIncomeBinding.customIncomePayday: CardView
    get() = card9

val CustomIncomeBinding.customIncomePaydayIcon: ImageView
    get() = imageView14

val CustomIncomeBinding.customIncomePaydayTitle: TextView
    get() = textView23

val CustomIncomeBinding.customIncomePaydaySeparator: TextView
    get() = textView22

val CustomIncomeBinding.customIncomePaydayValue: TextView
    get() = textView24

val CustomIncomeBinding.customIncomeToggle: CardView
    get() = card1

val CustomIncomeBinding.customIncomeToggleIcon: ImageView
    get() = imageView1

val CustomIncomeBinding.customIncomeToggleTitle: TextView
    get() = textView1

/**
 * The switch is an ImageView, not a Switch, so any on or off state has to be drawn by changing its
 * image.
 */
val CustomIncomeBinding.customIncomeToggleSwitch: ImageView
    get() = imageView3

val CustomIncomeBinding.customIncomeStartDate: CardView
    get() = card12

val CustomIncomeBinding.customIncomeStartDateIcon: ImageView
    get() = imageView19

val CustomIncomeBinding.customIncomeStartDateTitle: TextView
    get() = textView34

val CustomIncomeBinding.customIncomeStartDateSeparator: TextView
    get() = textView33

val CustomIncomeBinding.customIncomeStartDateValue: TextView
    get() = textView35

val CustomIncomeBinding.customIncomeEndDate: CardView
    get() = card4

val CustomIncomeBinding.customIncomeEndDateIcon: ImageView
    get() = imageView7

val CustomIncomeBinding.customIncomeEndDateTitle: TextView
    get() = textView11

val CustomIncomeBinding.customIncomeEndDateSeparator: TextView
    get() = textView10

val CustomIncomeBinding.customIncomeEndDateValue: TextView
    get() = textView12

/**
 * Among these rows, only the end date row has a clear button, the optional extra view of a row.
 */
val CustomIncomeBinding.customIncomeEndDateClear: ImageView
    get() = imageView6

val CustomIncomeBinding.customIncomeNotify: CardView
    get() = card8

val CustomIncomeBinding.customIncomeNotifyIcon: ImageView
    get() = imageView13

/**
 * The notify row exposes a value but no title or separator.
 */
val CustomIncomeBinding.customIncomeNotifyValue: TextView
    get() = textView21

/**
 * Snackbars on this form are anchored to toolbar1.
 */
val CustomIncomeBinding.customIncomeSnackbarAnchor: MaterialToolbar
    get() = toolbar1
