/*
 * A full-screen dialog form for adding or editing an income. onCreateView inflates the binding and
 * routes each control to SubscriptionFormClickListener by a number. It sets the defaults of a new
 * income and, for an existing one, observes a database query of that income so IncomeFormObserver
 * fills the form. Fields move between their no-value label and their value through expandField and
 * collapseField, which find their views with getFieldViews. A main-thread Handler runs the delayed
 * bill preview, and the companion's static helpers unlock greyed-out controls and end an irregular
 * income.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.o_2
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import app.advices.DatePickerListener
import app.bills.NumberFieldFocusListener
import app.dao.IncomeQueryTask
import app.databinding.CustomIncomeBinding
import app.databinding.SubscriptionDetailBinding5
import app.di.ScreenFragment
import app.ui.ExitDialogListener
import app.ui.ObserverAdapter
import app.ui.common.DateMaxValidator
import app.ui.common.autoCleared
import app.ui.common.setBillAmount
import app.ui.common.setMonthAbbreviation
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialContainerTransform
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.reflect.KProperty

/**
 * Adds a new income (incomeId null) or edits the income with that id. As in CustomSubFragment,
 * the constructor parameter is not kept in the arguments, so a restored instance dismisses itself.
 */
class CustomIncomeFragment(@JvmField val incomeId: Long? = null) : o_2(), ScreenFragment {
    /**
     * Must be injected before onCreateView, because the first viewModel access there creates the
     * view model with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView and dropped by autoCleared when the view is destroyed. Every helper
     * that reads binding, including the companion's static ones, may only run while the view
     * exists.
     */
    var binding: CustomIncomeBinding by autoCleared()

    /** The same binding under its base type. */
    val binding60: SubscriptionDetailBinding5
        get() = binding

    /** Lazy, so viewModelFactory is read on the first access, after injection. */
    val viewModel: SubscriptionIncomeViewModel by viewModels { viewModelFactory }

    /**
     * Created in onCreateView on the main looper. Delayed CalculateBillsTask posts wait on it, and
     * onPause removes them.
     */
    lateinit var calculateBillsHandler: Handler
    @JvmField
    val animationDuration = 300L
    /**
     * Elapsed-realtime millis of the last click that isDoubleClick accepted; starts at 0.
     */
    var lastClickTime: Long = 0
    /**
     * Set in onAttach; hideKeyboard needs it.
     */
    var hostActivity: FragmentActivity? = null

    /** The form's own dialog; the save dismisses it when it ends. */
    val activeDialog: Dialog?
        get() = dialog

    /**
     * onCreateView sets the new-income defaults through it: recurrent kind, toggle on.
     */
    @JvmField
    val paymentMethodPicker = CustomIncomeRenderer(this)
    /**
     * Attached to expandableLayout1 in onCreateView.
     */
    @JvmField
    val expandListener = ListenerAdapter(this, 0)
    @JvmField
    val scheduleController = IrregularPriceUpdater(this, 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context is not a FragmentActivity.
        hostActivity = context as FragmentActivity
    }

    /** True while less than 500 ms have passed since the last accepted click. */
    fun isDoubleClick(): Boolean {
        // Example: the last accepted click was at 10,000 ms. A click at 10,300 is 300 ms later, so
        // it returns true and lastClickTime stays 10,000. A click at 10,600 is accepted and moves
        // lastClickTime to 10,600. Rejected clicks never extend the window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is only in a bundle this fragment wrote in onSaveInstanceState. A first creation
        // has a null bundle and goes on normally.
        if (savedInstanceState?.getBoolean(KEY_AUTO_DISMISS, false) == true) {
            dismiss()
        }
        // Called in onCreate, before the dialog is built, which is when DialogFragment applies the
        // style and theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_income_fragment, container, false)
        calculateBillsHandler = Handler(Looper.getMainLooper())

        // Hands the MainActivity FAB menu to the view model as its cloudSyncQueuer. The cast
        // requires MainActivity as the host.
        viewModel.cloudSyncQueuer = (requireActivity() as MainActivity).fabMenu
        // Lets the layout's data-binding expressions read the view model.
        binding.viewModel = viewModel

        // The number given to each SubscriptionFormClickListener picks its action: the navigation
        // icon is 0. The toolbar menu goes to MenuItemListener kind 12 instead.
        binding.toolbar1.setNavigationOnClickListener(SubscriptionFormClickListener(this, 0))
        binding.toolbar1.setOnMenuItemClickListener(app.menu.MenuItemListener(this, 12))
        binding.imageView26.setOnClickListener(SubscriptionFormClickListener(this, 1))
        binding.card6.setOnClickListener(SubscriptionFormClickListener(this, 2))
        binding.card11.setOnClickListener(SubscriptionFormClickListener(this, 3))
        binding.imageView17.setOnClickListener(SubscriptionFormClickListener(this, 4))
        binding.card2.setOnClickListener(SubscriptionFormClickListener(this, 5))
        binding.card13.setOnClickListener(SubscriptionFormClickListener(this, 6))
        binding.card3.setOnClickListener(SubscriptionFormClickListener(this, 7))
        binding.card9.setOnClickListener(SubscriptionFormClickListener(this, 8))
        binding.card1.setOnClickListener(SubscriptionFormClickListener(this, 9))
        binding.imageView2.setOnClickListener(SubscriptionFormClickListener(this, 10))
        binding.card12.setOnClickListener(SubscriptionFormClickListener(this, 11))
        binding.card4.setOnClickListener(SubscriptionFormClickListener(this, 12))
        binding.imageView6.setOnClickListener(SubscriptionFormClickListener(this, 13))
        binding.card8.setOnClickListener(SubscriptionFormClickListener(this, 14))
        binding.imageView12.setOnClickListener(SubscriptionFormClickListener(this, 15))
        binding.chip3.setOnClickListener(SubscriptionFormClickListener(this, 16))
        binding.card10.setOnClickListener(SubscriptionFormClickListener(this, 17))
        binding.chipGroup1.setOnClickListener(SubscriptionFormClickListener(this, 18))
        binding.card5.setOnClickListener(SubscriptionFormClickListener(this, 19))
        binding.card7.setOnClickListener(SubscriptionFormClickListener(this, 20))
        binding.container2.setOnClickListener(SubscriptionFormClickListener(this, 21))
        binding.materialCard1.setOnClickListener(SubscriptionFormClickListener(this, 22))
        binding.inputField4.setOnClickListener(SubscriptionFormClickListener(this, 23))
        binding.chip2.setOnClickListener(SubscriptionFormClickListener(this, 24))
        // Both text views get kind 25, so either one starts the same action.
        binding.textView27.setOnClickListener(SubscriptionFormClickListener(this, 25))
        binding.textView29.setOnClickListener(SubscriptionFormClickListener(this, 25))
        binding.chip1.setOnClickListener(SubscriptionFormClickListener(this, 26))
        binding.container1.setOnClickListener(SubscriptionFormClickListener(this, 27))

        // Digits plus the US separator '.' and the default locale's separator, as in the
        // subscription form.
        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        // In a locale whose decimal separator is ',', the accepted characters are the ten digits,
        // '.' and ','. In an English locale both separators are '.', so in effect only '.' is
        // added.
        binding.inputField3.keyListener =
            DigitsKeyListener.getInstance("0123456789" + symbols.decimalSeparator + DecimalFormatSymbols.getInstance().decimalSeparator)
        binding.inputField3.addTextChangedListener(AmountTextWatcher(this))
        binding.inputField3.onFocusChangeListener = NumberFieldFocusListener(this, 3)
        binding.inputField1.addTextChangedListener(FontColorWatcher(this, 0))
        binding.inputField2.addTextChangedListener(FontColorWatcher(this, 1))
        binding.expandableLayout1.onExpandListener = expandListener

        // A new income starts recurrent, with notifications on and on the same day.
        viewModel.incomeType = null
        // These defaults are also set for an existing income, before its query result arrives.
        paymentMethodPicker.setSubscriptionType(SubscriptionKind.RECURRENT)
        paymentMethodPicker.setToggleState(true)

        // updateStatusView sets resultLiveData to Unit, and this observer passes that on to
        // DatePickCallback kind 0. The observer is bound to the view's lifecycle, so it stops when
        // the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(7, DatePickCallback(this, 0)))

        // Only an existing income is loaded; a new one keeps the defaults set above.
        if (incomeId != null) {
            val dao = viewModel.incomeRepository.incomeDao
            // The query has one placeholder, bound to incomeId on the next line.
            val query = v1.g0_2.d(1, "SELECT * FROM incomes WHERE incomeId = ?")
            query.bindLong(1, incomeId)
            // The LiveData runs the query again whenever any listed table changes. Saved changes
            // to the income, its prices, intervals, labels, icons or currencies therefore reach
            // IncomeFormObserver kind 0 again. The true flag runs the query in a transaction.
            dao.__db.invalidationTracker.createLiveData(
                arrayOf("icons", "currencies", "paymentMethods", "incomelabels", "labels", "incomeprices", "incomeintervals", "incomes"),
                true,
                IncomeQueryTask(dao, query, 3)
            ).observe(viewLifecycleOwner, IncomeFormObserver(this, 0))
        }
        // Observed for new and existing incomes alike, through IncomeFormObserver kinds 1 and 2.
        viewModel.defaultCurrency.observe(viewLifecycleOwner, IncomeFormObserver(this, 1))
        viewModel.defaultRegion.observe(viewLifecycleOwner, IncomeFormObserver(this, 2))

        return binding.root
    }

    override fun onPause() {
        // Removes every pending post, including a delayed CalculateBillsTask, so no preview is
        // computed while the form is paused.
        try {
            calculateBillsHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            // The handler may not be initialized yet.
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate of the restored instance, which then dismisses itself.
        outState.putBoolean(KEY_AUTO_DISMISS, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to the screen and gives it the form's window animation. With
        // no dialog, both lines do nothing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
    }

    fun hideKeyboard() {
        // The cast needs hostActivity to be set, so this may only run after onAttach.
        val imm = hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // Hides the keyboard only when an input method is active, using the root layout's
            // window token.
            imm.hideSoftInputFromWindow(binding.coordinatorLayout1.windowToken, 0)
        }
    }

    fun showExitDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.COMMON_STRING_EXIT))
        builder.setMessage(getString(R.string.COMMON_STRING_EXIT_QUESTION))
        builder.setNegativeButton(getString(R.string.COMMON_STRING_CANCEL), null)
        // Cancel only closes the question; Exit runs ExitDialogListener kind 6.
        builder.setPositiveButton(getString(R.string.COMMON_STRING_EXIT), ExitDialogListener(this, 6))
        builder.show()
    }

    /** Start date picker: today or the stored start date, at most the end of next year. */
    fun showStartDatePicker() {
        val now = Calendar.getInstance()
        // today is a UTC calendar carrying the local date, because picker selections are UTC
        // millis. Example: just after local midnight in UTC+2, UTC is still on the previous day,
        // yet the picker opens on the local date.
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        val selection = viewModel.endDate?.timeInMillis ?: today.timeInMillis

        val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // For current year Y, the last selectable day is December 31 of Y+1. The 2099 cap only
        // takes effect from year 2098 on.
        maxDate.set(minOf(now.get(Calendar.YEAR) + 1, 2099), Calendar.DECEMBER, 31)
        val constraints = CalendarConstraints.Builder()
        constraints.setOpenAt(selection)
        constraints.setValidator(DateMaxValidator(maxDate.timeInMillis))

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(selection)
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setTitleText(getString(R.string.SUBSCRIPTIONS_SIGN_UP_DATE))
        builder.setCalendarConstraints(constraints.build())
        val picker = builder.build()
        // The picked UTC millis go through DatePickerListener to DatePickCallback kind 2.
        picker.addOnPositiveButtonClickListener(DatePickerListener(DatePickCallback(this, 2)))
        // picker.toString() gives each picker instance its own fragment tag.
        picker.show(childFragmentManager, picker.toString())
    }

    /**
     * End date picker. statusInactive tells the status the end date leads to; the picked date
     * itself decides it (computeStatus), so the flag only picks the title.
     */
    fun showEndDatePicker(statusInactive: Boolean) {
        val now = Calendar.getInstance()
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        val selection = viewModel.cancelDate?.timeInMillis ?: today.timeInMillis

        val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Unlike the start date, the end date may go up to the end of 2099 whatever the current
        // year.
        maxDate.set(2099, Calendar.DECEMBER, 31)
        val constraints = CalendarConstraints.Builder()
        constraints.setOpenAt(selection)
        constraints.setValidator(DateMaxValidator(maxDate.timeInMillis))

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(selection)
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setTitleText(getString(if (statusInactive) R.string.SUB_STATUS_INACTIVE else R.string.SUBSCRIPTIONS_CANCELLATION_DATE))
        builder.setCalendarConstraints(constraints.build())
        val picker = builder.build()
        // DateSelectionHandler gets the flag along with the picked date.
        picker.addOnPositiveButtonClickListener(DatePickerListener(DateSelectionHandler(this, statusInactive, 0)))
        picker.show(childFragmentManager, picker.toString())
    }

    /** Recomputes the preview of the next bills; an empty preview shows the empty row. */
    fun calculateBills() {
        val bills = viewModel.computeBills()
        // With no bills, only the empty row (container3) shows and all three bill rows are hidden.
        if (bills.isEmpty()) {
            binding.container3.visibility = View.VISIBLE
            binding.container4.visibility = View.GONE
            binding.container5.visibility = View.GONE
            binding.container6.visibility = View.GONE
        } else {
            showUpcomingBills(bills)
        }
    }

    /** Shows at most three bills; rows without a bill are hidden. */
    fun showUpcomingBills(bills: List<BillWithSubscription>) {
        binding.container3.visibility = View.GONE
        // Each array holds container, day, month, discount icon, prorated text and amount in that
        // order. The casts below rely on these positions.
        val rows = listOf(
            arrayOf(binding.container4, binding.textView42, binding.textView43, binding.imageView22, binding.textView44, binding.textView41),
            arrayOf(binding.container5, binding.textView46, binding.textView47, binding.imageView23, binding.textView48, binding.textView45),
            arrayOf(binding.container6, binding.textView50, binding.textView51, binding.imageView24, binding.textView52, binding.textView49)
        )
        val now = Calendar.getInstance()
        // Row i shows bills[i]. Bills after the third are not shown, and with two bills the third
        // row is hidden.
        rows.forEachIndexed { index, row ->
            val bill = bills.getOrNull(index)
            row[0].visibility = if (bill != null) View.VISIBLE else View.GONE
            // Leaves only this row's lambda; the loop goes on with the next row.
            bill ?: return@forEachIndexed
            val date = bill.bill.date
            (row[1] as android.widget.TextView).text = date[Calendar.DAY_OF_MONTH].toString()
            val month = row[2] as android.widget.TextView
            setMonthAbbreviation(month, date)
            // The year is added only for a bill in another calendar year than now.
            if (date[Calendar.YEAR] != now[Calendar.YEAR]) {
                // A bill in the next year gets its year after the month abbreviation; a bill in
                // the current year shows the month alone.
                month.text = "${month.text} ${date[Calendar.YEAR]}"
            }
            // isDiscountApplied and isProrated may be null, which counts as false and hides the
            // icon or the text.
            row[3].visibility = if (bill.bill.isDiscountApplied == true) View.VISIBLE else View.GONE
            val prorated = row[4] as android.widget.TextView
            prorated.visibility = if (bill.bill.isProrated == true) View.VISIBLE else View.GONE
            prorated.text = "\u00B7 ${getString(R.string.BILLS_PRORATED)}"
            setBillAmount(row[5] as android.widget.TextView, bill)
        }
    }

    /** The rows of one field: no-value label, label, value and its clear button if it has one. */
    fun getFieldViews(field: EditField): CustomSubFieldViews? {
        // The when covers every EditField, so adding a field does not compile until it is given
        // views or null.
        return when (field) {
            EditField.NAME -> CustomSubFieldViews(binding.textView16, binding.textView15, binding.inputLayout1, null)
            EditField.TYPE -> CustomSubFieldViews(binding.textView38, binding.textView37, binding.textView39, null)
            EditField.CURRENCY -> CustomSubFieldViews(binding.textView4, binding.textView3, binding.textView6, null)
            EditField.REGION -> CustomSubFieldViews(binding.textView31, binding.textView30, binding.textView32, binding.imageView17)
            EditField.CYCLE -> CustomSubFieldViews(binding.textView8, binding.textView7, binding.textView9, null)
            EditField.PAYDAY -> CustomSubFieldViews(binding.textView23, binding.textView22, binding.textView24, null)
            EditField.START_DATE -> CustomSubFieldViews(binding.textView34, binding.textView33, binding.textView35, null)
            EditField.END_DATE -> CustomSubFieldViews(binding.textView11, binding.textView10, binding.textView12, binding.imageView6)
            EditField.NOTIFY -> CustomSubFieldViews(binding.textView20, binding.textView19, binding.textView21, binding.imageView12)
            EditField.PAYMENT_METHOD -> CustomSubFieldViews(binding.textView26, binding.textView25, binding.chip3, null)
            EditField.LABELS -> CustomSubFieldViews(binding.textView14, binding.textView13, binding.chipGroup1, null)
            EditField.NOTES -> CustomSubFieldViews(binding.textView18, binding.textView17, binding.inputLayout2, null)
            // The income form has no billing row.
            EditField.BILLING -> null
        }
    }

    /** Animates the field from its no-value label to the label with its value. */
    fun expandField(field: EditField) {
        // BILLING maps to null, so expanding it does nothing.
        val views = getFieldViews(field) ?: return
        val transform = fieldTransform()
        transform.startView = views.labelNoValue
        transform.endView = views.label
        transform.addTarget(views.label)
        // The value and its clear button are shown before beginDelayedTransition records the start
        // state, so they appear at once. Only the label swap after that call is animated, morphing
        // labelNoValue into label.
        views.value.visibility = View.VISIBLE
        views.extra?.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.coordinatorLayout1, transform)
        views.labelNoValue.visibility = View.GONE
        views.label.visibility = View.VISIBLE
    }

    /** Animates the field back to its no-value label. */
    fun collapseField(field: EditField) {
        val views = getFieldViews(field) ?: return
        val transform = fieldTransform()
        transform.startView = views.label
        transform.endView = views.labelNoValue
        transform.addTarget(views.labelNoValue)
        // Mirror of expandField: the value hides at once, and only the label swap back is
        // animated.
        views.value.visibility = View.GONE
        views.extra?.visibility = View.GONE
        TransitionManager.beginDelayedTransition(binding.coordinatorLayout1, transform)
        views.label.visibility = View.GONE
        views.labelNoValue.visibility = View.VISIBLE
    }

    private fun fieldTransform(): MaterialContainerTransform {
        val transform = MaterialContainerTransform()
        // The transparent scrim and container leave only the label's contents morphing, over 150
        // ms.
        transform.scrimColor = Color.TRANSPARENT
        transform.containerColor = Color.TRANSPARENT
        transform.setDuration(150L)
        transform.setInterpolator(FastOutSlowInInterpolator())
        transform.fadeMode = MaterialContainerTransform.FADE_MODE_IN
        return transform
    }

    private fun color(id: Int) = ContextCompat.getColor(requireContext(), id)

    /** Greys out the amount and its add-interval chip; bindPriceField undoes it. */
    fun resetPriceField() {
        binding.inputLayout4.background = ContextCompat.getDrawable(requireContext(), R.drawable.custom_sub_price_background_disabled)
        binding.inputLayout4.isEnabled = false
        binding.inputField3.isEnabled = false
        binding.inputField3.setTextColor(color(R.color.colorDisabled))
        binding.chip1.isEnabled = false
        binding.chip1.chipBackgroundColor = ColorStateList.valueOf(color(R.color.colorChipAddIntervalDisabled))
        binding.chip1.setTextColor(ColorStateList.valueOf(color(R.color.colorDisabled)))
    }

    /** Greys out the irregular payments (an irregular income that is no longer active). */
    fun disableEditingControls() {
        // Unlike resetPriceField, this does not change inputLayout3's background; it only disables
        // the controls.
        binding.inputLayout3.isEnabled = false
        binding.inputField4.isEnabled = false
        binding.inputField4.setTextColor(color(R.color.colorDisabled))
        binding.chip2.isEnabled = false
        binding.chip2.chipBackgroundColor = ColorStateList.valueOf(color(R.color.colorChipAddIntervalDisabled))
        binding.chip2.setTextColor(ColorStateList.valueOf(color(R.color.colorDisabled)))
    }

    companion object {
        /**
         * Written by onSaveInstanceState and read in onCreate.
         */
        private const val KEY_AUTO_DISMISS = "auto_dismiss"

        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(CustomIncomeFragment::binding)

        /** Counterpart of resetPriceField: the amount and its add-interval chip can be used again. */
        @JvmStatic
        fun bindPriceField(fragment: CustomIncomeFragment) {
            val binding = fragment.binding
            binding.inputLayout4.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.custom_sub_price_background)
            binding.inputLayout4.isEnabled = true
            binding.inputField3.isEnabled = true
            binding.inputField3.setTextColor(fragment.color(R.color.colorPrimaryDarkAlt))
            binding.chip1.isEnabled = true
            binding.chip1.chipBackgroundColor = ColorStateList.valueOf(fragment.color(R.color.colorChipAddInterval))
            binding.chip1.setTextColor(ColorStateList.valueOf(fragment.color(R.color.colorChipAddIntervalFont)))
        }

        /** Counterpart of disableEditingControls: irregular payments can be added again. */
        @JvmStatic
        fun enableAddInterval(fragment: CustomIncomeFragment) {
            val binding = fragment.binding
            binding.inputLayout3.isEnabled = true
            binding.inputField4.isEnabled = true
            binding.inputField4.setTextColor(fragment.color(R.color.colorPrimaryDarkAlt))
            binding.chip2.isEnabled = true
            binding.chip2.chipBackgroundColor = ColorStateList.valueOf(fragment.color(R.color.colorChipAddInterval))
            binding.chip2.setTextColor(ColorStateList.valueOf(fragment.color(R.color.colorChipAddIntervalFont)))
        }

        /**
         * Ends an irregular income: its end date becomes the latest payment date, or today at
         * 10:00 UTC when it has none, and no payment can be added any more.
         */
        @JvmStatic
        fun updateStatusView(fragment: CustomIncomeFragment, status: SubscriptionStatus) {
            val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            // 10 hours are 36,000,000 ms, so midnight UTC becomes 10:00 UTC of the same day.
            today.timeInMillis += 10 * 60 * 60 * 1000
            // The latest non-null payment date wins. With no prices list, or only prices without a
            // date, maxOrNull yields null and today is used.
            val latest = fragment.viewModel.incomePrices?.mapNotNull { it.date }?.maxOrNull()
            fragment.viewModel.cancelDate = latest ?: today
            // Payments are locked for either status; only the icon tint and the text below depend
            // on it.
            fragment.disableEditingControls()
            // Every status other than INACTIVE is shown as cancelled.
            if (status == SubscriptionStatus.INACTIVE) {
                fragment.binding.imageView20.setColorFilter(fragment.color(R.color.colorStatusInactive))
                fragment.binding.textView36.text = fragment.getString(R.string.SUB_STATUS_INACTIVE)
            } else {
                fragment.binding.imageView20.setColorFilter(fragment.color(R.color.colorStatusCancelled))
                fragment.binding.textView36.text = fragment.getString(R.string.SUB_STATUS_CANCELLED)
            }
            // Setting Unit notifies the resultLiveData observer registered in onCreateView, which
            // is DatePickCallback kind 0.
            fragment.viewModel.resultLiveData.value = Unit
        }

        /** A null list keeps the chips; an empty one clears the group. */
        @JvmStatic
        fun bindLabelChips(fragment: CustomIncomeFragment, group: ChipGroup, labels: List<Label>?) {
            // Each chip gets SubscriptionFormClickListener kind 18, the same kind chipGroup1 gets
            // in onCreateView, so tapping a chip acts like tapping the group.
            app.ui2.bindLabelChips(group, labels) { SubscriptionFormClickListener(fragment, 18) }
        }
    }
}
