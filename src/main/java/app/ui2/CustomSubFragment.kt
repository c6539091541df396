/*
 * Drives a full-screen form for creating or editing a subscription. onCreateView inflates the
 * binding, attaches a numbered listener object to each row and seeds default type, billing-date,
 * renewal and cancellation values in viewModel. It then observes an existing subscription, a
 * preset plan or a preset subscription from the database, depending on which constructor id is
 * set. The listener, observer and helper classes call back into the public methods here to show or
 * hide field rows with a container-transform animation, open date pickers, change status, lock
 * parts of the form and refresh a preview of up to three upcoming bills. Form state lives in
 * viewModel, and binding is only set from onCreateView on. A copy restored from saved state
 * dismisses itself in onCreate.
 */
package app.ui2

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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.o_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import app.advices.DatePickerListener
import app.advices.ViewKeyListener
import app.bills.NumberFieldFocusListener
import app.bills.SettingsDialogClickListener
import app.dao.PresetQueryTask
import app.dao.SubscriptionQueryTask
import app.di.ScreenFragment
import app.menu.MenuItemListener
import app.ui.ExitDialogListener
import app.ui.ObserverAdapter
import app.ui.common.DateMaxValidator
import app.ui.common.DateMinValidator
import app.ui.common.autoCleared
import app.ui.common.setBillAmount
import app.ui.common.setMonthAbbreviation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import util.DateUtils
import app.utils.LiveDataUtils
import app.utils.register
import app.locale.LocaleUtils
import app.snackbar.SnackbarBuilder
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import app.databinding.CustomSubscriptionBinding
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionStatus
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * onCreateView picks the record to load from the first non-null of subscriptionId, presetPlanId
 * and presetSubscriptionId; with all three null the form starts blank with its defaults. These
 * values live only in constructor fields, not in a Bundle, so an instance re-created by the system
 * comes back with them null, and onCreate dismisses any instance restored from saved state.
 * prefilledDate holds a CountryCode and is copied unchanged into initialRegion.
 */
class CustomSubFragment(
    @JvmField
    val subscriptionId: Long? = null,
    @JvmField
    val presetPlanId: Long? = null,
    @JvmField
    val presetSubscriptionId: Long? = null,
    val prefilledDate: CountryCode? = null
) : o_2(), ScreenFragment  {
    /** The region a new subscription from a preset subscription starts with (the fourth argument). */
    @JvmField
    val initialRegion: CountryCode? = prefilledDate

    /**
     * Must be injected before viewModel is first read, which happens in onCreateView; the
     * viewModels delegate asks this factory for the view model on that first read, and an unset
     * lateinit throws there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned once in onCreateView from the inflated layout; every method below that touches
     * views reads it, so they may only run while the view exists.
     */
    var binding: CustomSubscriptionBinding by autoCleared()

    /**
     * The price row as the amount watcher reads it: the title, the currency sign shown while sync
     * is on, and the amount field.
     */
    val binding68: app.databinding.FragmentCustomSubBinding
        get() = app.databinding.FragmentCustomSubBinding(binding.priceTitle, binding.currencyGroupForbidden, binding.amount)

    /**
     * Scoped to the fragment by viewModels, so the form state it holds outlives a single view of
     * this fragment.
     */
    val viewModel: SubscriptionEditViewModel by viewModels { viewModelFactory }

    /**
     * Created on the main looper in onCreateView; onPause removes everything still queued on it.
     */
    lateinit var calculateBillsHandler: Handler
    val DEBOUNCE_DELAY = 300L
    /** Length of the upcoming-bills arrow rotation, in ms, as in the income form. */
    @JvmField
    val animationDuration = 300L
    /**
     * Elapsed-realtime timestamp of the last click isDebounced let through; it starts at 0, so the
     * first click always passes.
     */
    var lastClickTime: Long = 0

    var isDialogShown = false
    /**
     * Set to true by disableForm; nothing in this class sets it back, so once locked the form
     * stays locked for this instance.
     */
    @JvmField
    var isFormDisabled: Boolean = false

    /**
     * These helpers are built at construction time with a reference to this fragment, before
     * binding exists; typeUpdater.update() is only called from onCreateView after inflation and
     * from updateFieldStates.
     */
    val typeUpdater = TypeUpdater(this, 1)
    @JvmField
    val listenerHelper = ListenerAdapter(this, 1)
    @JvmField
    val chipHelper = CustomSubViewBinder(this)
    @JvmField
    val fieldHelper = IrregularPriceUpdater(this, 1)

    /**
     * Kept from onAttach so hideKeyboard can look up the input method service.
     */
    var hostActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the host context is a FragmentActivity and throws ClassCastException
        // otherwise.
        hostActivity = context as FragmentActivity
    }

    /**
     * Returns true when the last accepted click was under 500 ms ago and then leaves lastClickTime
     * alone, so a burst does not stretch the window; otherwise it records the current time and
     * returns false. Example: after a click accepted at t=0, a click at 300 ms gives true and one
     * at 700 ms gives false, since 700 - 0 is not under 500.
     */
    fun isDebounced(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < 500) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // KEY_AUTO_DISMISS is written on every onSaveInstanceState, so an instance re-created from
        // saved state reads true and dismisses itself rather than show a form whose constructor
        // ids were lost; a fresh instance has a null bundle and reads false.
        val fromSavedState = savedInstanceState?.getBoolean(KEY_AUTO_DISMISS, false) ?: false
        if (fromSavedState) {
            dismiss()
        }
        // The full-screen style is set here, ahead of onCreateView and of the window sizing in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated first because every later step reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_sub_fragment, container, false)
        // Created on the main looper so work posted to it runs on the UI thread, where views may
        // be touched.
        calculateBillsHandler = Handler(Looper.getMainLooper())

        // With sync on, the currency cannot be picked: the fixed currency text is shown and the
        // selectable group hidden. With sync off it is the other way round. binding68 reads the
        // fixed text view.
        if (SubXApp.syncEnabled) {
            binding.currencyGroupForbidden.visibility = View.VISIBLE
            binding.currencyGroup.visibility = View.GONE
        } else {
            binding.currencyGroupForbidden.visibility = View.GONE
            binding.currencyGroup.visibility = View.VISIBLE
        }

        // requireActivity() must be a MainActivity here, or the cast throws; its fabMenu becomes
        // the view model's cloudSyncQueuer.
        viewModel.cloudSyncQueuer = (requireActivity() as MainActivity).fabMenu

        binding.viewModel = viewModel

        // set up click listeners here
        binding.appBarLayout.setNavigationOnClickListener(FieldClickListener(this, 0))
        binding.appBarLayout.setOnMenuItemClickListener(MenuItemListener(this, 11))
        // The listener classes are reused with a different integer per view: in this method
        // FieldClickListener takes every number from 0 to 29 over the rows, and
        // ActionClickListener takes 0 to 8. addCustomPrice starts with code 4 on its close icon,
        // which enableCustomPriceFields later replaces with code 9.
        binding.customSubStatus.setOnClickListener(FieldClickListener(this, 21))
        binding.customSubIcon.setOnClickListener(ActionClickListener(this, 2))
        binding.addCustomPrice.setOnCloseIconClickListener(ActionClickListener(this, 4))
        binding.addCustomPrice.setOnClickListener(ActionClickListener(this, 5))
        binding.addFirstCustomPrice.setOnCloseIconClickListener(ActionClickListener(this, 6))
        binding.addFirstCustomPrice.setOnClickListener(ActionClickListener(this, 7))
        binding.customPriceField.setOnClickListener(ActionClickListener(this, 8))

        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        // US symbols always contribute '.', and the default locale adds its own separator, so with
        // a German default both '.' and ',' can be typed, while in a US locale '.' is listed
        // twice. Only digits and these separators are accepted, so no minus sign can be typed.
        binding.amount.keyListener =  DigitsKeyListener.getInstance("0123456789" + symbols.decimalSeparator + DecimalFormatSymbols.getInstance().decimalSeparator)

        binding.amount.addTextChangedListener(AmountTextWatcher(this))
        binding.amount.onFocusChangeListener = NumberFieldFocusListener(this, 5)

        // This ListenerAdapter is a new instance, separate from the listenerHelper field, though
        // built with the same arguments.
        binding.customSubUpcoming.onExpandListener = ListenerAdapter(this, 1)
        binding.customSubUpcomingHeader.setOnClickListener(FieldClickListener(this, 1))
        binding.customSubCustomize.setOnClickListener(FieldClickListener(this, 2))
        binding.customSubName.setOnClickListener(FieldClickListener(this, 3))
        binding.customSubNameValueText.addTextChangedListener(FieldColorWatcher(this, 0))
        binding.customSubRegion.setOnClickListener(FieldClickListener(this, 4))
        binding.customSubRegionClear.setOnClickListener(FieldClickListener(this, 5))
        binding.customSubPlan.setOnClickListener(FieldClickListener(this, 6))
        binding.customSubPlanValueText.addTextChangedListener(FieldColorWatcher(this, 1))
        binding.customSubCurrency.setOnClickListener(FieldClickListener(this, 7))
        binding.disableNotifications.setOnClickListener(FieldClickListener(this, 8))

        // New-form defaults follow: recurrent type, sign-up-date billing, start-of-cycle renewal
        // and end-of-cycle cancellation. Each step writes the enum to viewModel and a display
        // string to an observable input. Because showField animates from the no-value label, it
        // only runs when the value view is still hidden.
        viewModel.subscriptionType = SubscriptionKind.RECURRENT
        viewModel.regionInput.set(getString(R.string.CUSTOM_SUB_TYPES_RECURRENT_TITLE))
        // Called only after the default type and its text are in place.
        typeUpdater.update()
        if (binding.customSubTypeValue.visibility != View.VISIBLE) {
            showField(CustomSubField.TYPE)
        }
        binding.notifyIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        binding.customSubCycleType.setOnClickListener(FieldClickListener(this, 9))

        viewModel.billingType = BillingDateType.SIGN_UP_DATE
        viewModel.currencyInput.set(getString(R.string.SIGN_UP_DATE))
        if (binding.customSubCycleTypeValue.visibility != View.VISIBLE) {
            showField(CustomSubField.CYCLE_TYPE)
        }
        binding.customSubCycleTypeIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        binding.customSubCycle.setOnClickListener(FieldClickListener(this, 10))
        binding.customSubDiscount.setOnClickListener(FieldClickListener(this, 11))
        binding.customSubDiscountClear.setOnClickListener(FieldClickListener(this, 12))
        binding.customSubExtraButton.setOnClickListener(FieldClickListener(this, 13))
        binding.customSubExtraToggle.setOnClickListener(FieldClickListener(this, 14))
        chipHelper.setSwitchState(true)
        binding.customSubSignup.setOnClickListener(FieldClickListener(this, 15))
        binding.customSubCancellationDate.setOnClickListener(FieldClickListener(this, 16))
        binding.customSubCancellationDateClear.setOnClickListener(FieldClickListener(this, 17))
        binding.customSubCommon.setOnClickListener(FieldClickListener(this, 18))
        binding.customSubBilling.setOnClickListener(FieldClickListener(this, 19))

        viewModel.renewalType = CycleBoundary.START_OF_CYCLE
        viewModel.installmentsInput.set(getString(R.string.START_OF_CYCLE))
        if (binding.customSubBillingValue.visibility != View.VISIBLE) {
            showField(CustomSubField.BILLING_POLICY)
        }
        binding.customSubBillingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        binding.customSubCancellation.setOnClickListener(FieldClickListener(this, 20))

        viewModel.endType = CancellationPolicy.ON_END_OF_CYCLE
        viewModel.noteInput.set(getString(R.string.ON_END_OF_CYCLE))
        if (binding.customSubCancellationValue.visibility != View.VISIBLE) {
            showField(CustomSubField.CANCELLATION_POLICY)
        }
        binding.customSubCancellationIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        binding.customSubTaxes.setOnClickListener(FieldClickListener(this, 22))
        binding.customSubTaxesClear.setOnClickListener(FieldClickListener(this, 23))
        binding.customSubShared.setOnClickListener(FieldClickListener(this, 24))
        binding.customSubSharedClear.setOnClickListener(FieldClickListener(this, 25))
        chipHelper.setNotification(NotificationType.SAME_DAY, null)
        binding.customSubNotify.setOnClickListener(FieldClickListener(this, 26))
        binding.customSubNotifyClear.setOnClickListener(FieldClickListener(this, 27))
        binding.customSubPaymentValue.setOnClickListener(FieldClickListener(this, 28))
        binding.customSubPayment.setOnClickListener(FieldClickListener(this, 29))
        binding.customSubLabelsValue.setOnClickListener(ActionClickListener(this, 0))
        binding.customSubLabels.setOnClickListener(ActionClickListener(this, 1))
        binding.customSubNotes.setOnClickListener(ActionClickListener(this, 3))
        binding.customSubNotesValueText.addTextChangedListener(FieldColorWatcher(this, 2))

        // Registered against both the activity and the view lifecycle, with BillsDateCallback code
        // 4 as the handler. The uiEvents observer on the next line wraps BillsDateCallback code 0,
        // and it receives the Unit values set at the end of this method and in updateStatus.
        LiveDataUtils.register(requireActivity(), viewLifecycleOwner, BillsDateCallback(4, this))
        viewModel.uiEvents.observe(viewLifecycleOwner, ObserverAdapter(7, BillsDateCallback(0, this)))

        // Only one source is observed, checked in this order: an existing subscription, then a
        // preset plan, then a preset subscription. Each branch binds one id into a query and wraps
        // it in invalidation-tracker LiveData. The query re-runs whenever any listed table changes
        // while the view lifecycle observes it, and the result goes to SubscriptionObserver with
        // code 0, 1 or 2.
        if (subscriptionId != null) {
            val dao = viewModel.subscriptionRepository.dao
            // Besides subscriptions, the watched list includes prices, intervals, labels, payment
            // methods, icons, currencies and the preset tables, so a change to any of them re-runs
            // this query.
            val query = v1.g0_2.d(1, "SELECT * FROM subscriptions WHERE subscriptionId = ?")
            // bindLong fills argument 1, the single placeholder in the SQL.
            query.bindLong(1, subscriptionId)
            LiveDataUtils.observeTask(
                dao.database.invalidationTracker.createLiveData(
                    arrayOf(
                        "icons", "currencies", "paymentMethods", "subscriptionlabels", "labels",
                        "presetSubscriptions", "presetRegions", "presetPlans", "subscriptionprices",
                        "subscriptionintervals", "subscriptions"
                    ),
                    true,
                    SubscriptionQueryTask(dao, query, 4)
                ),
                viewLifecycleOwner,
                SubscriptionObserver(this, 0)
            )
        } else if (presetPlanId != null) {
            // The preset plan branch watches the preset tables plus currencies and icons and runs
            // PresetQueryTask with code 6.
            val dao = viewModel.presetRepository.presetDao
            val query = v1.g0_2.d(1, "SELECT * FROM presetPlans WHERE presetPlanId = ?")
            query.bindLong(1, presetPlanId)
            LiveDataUtils.observeTask(
                dao.database.invalidationTracker.createLiveData(
                    arrayOf("currencies", "icons", "presetSubscriptions", "presetRegions", "presetPlans"),
                    true,
                    PresetQueryTask(dao, query, 6)
                ),
                viewLifecycleOwner,
                SubscriptionObserver(this, 1)
            )
        } else if (presetSubscriptionId != null) {
            // The preset subscription branch watches the same five tables as the plan branch, with
            // PresetQueryTask code 1 and observer code 2.
            val dao = viewModel.presetRepository.presetDao
            val query = v1.g0_2.d(1, "SELECT * FROM presetSubscriptions WHERE presetSubscriptionId = ?")
            query.bindLong(1, presetSubscriptionId)
            LiveDataUtils.observeTask(
                dao.database.invalidationTracker.createLiveData(
                    arrayOf("icons", "currencies", "presetPlans", "presetRegions", "presetSubscriptions"),
                    true,
                    PresetQueryTask(dao, query, 1)
                ),
                viewLifecycleOwner,
                SubscriptionObserver(this, 2)
            )
        }

        // The default currency and region are observed for every form, loaded or blank, with
        // observer codes 3 and 4.
        LiveDataUtils.observeTask(viewModel.defaultCurrencyCode, viewLifecycleOwner, SubscriptionObserver(this, 3))
        LiveDataUtils.observeTask(viewModel.defaultRegionCode, viewLifecycleOwner, SubscriptionObserver(this, 4))

        // Set once after every observer is attached, so the BillsDateCallback observer gets a
        // first event before any field has been changed; LiveData holds it until the view
        // lifecycle is started.
        viewModel.uiEvents.value = Unit

        return binding.root
    }

    override fun onPause() {
        try {
            // Drops work still queued on the handler, so none of it runs after the fragment
            // pauses.
            calculateBillsHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            // The handler may not be initialized yet.
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The root view is made focusable and focused on every resume so key presses reach
        // ViewKeyListener code 9.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(ViewKeyListener(9, this))

        // Logs a screen_view event on each resume with fixed screen name and class strings.
        val firebaseAnalytics = Firebase.analytics

        // Track screen views
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CustomSubFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always writes true; this is what makes onCreate dismiss a restored instance.
        outState.putBoolean(KEY_AUTO_DISMISS, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to fill the screen in both directions and sets its enter and
        // exit animation style. When dialog is null, the ?. calls skip both steps.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
    }

    /**
     * Re-tints the fields whose look depends on a loaded subscription or a disabled form, once the
     * form has been filled: the type field.
     */
    fun updateFieldStates() = typeUpdater.update()

    fun hideKeyboard() {
        // Hides the soft keyboard using rootContainer's window token, and only while the input
        // method reports itself active.
        val imm = hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.rootContainer.windowToken, 0)
        }
    }

    companion object {
        /**
         * Saved-state key; a true value marks an instance being re-created.
         */
        private const val KEY_AUTO_DISMISS = "auto_dismiss"

        /** The delegated binding property, as the Java listeners read it. */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = arrayOf(CustomSubFragment::binding)

        /** The fragment's delegated properties (binding, viewModel), as the observers name them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(CustomSubFragment::binding, CustomSubFragment::viewModel)

        /** bindLabelChips in the static form the Java updaters call. */
        @JvmStatic
        fun bindLabelChips(fragment: CustomSubFragment, group: ChipGroup, labels: List<Label>?) {
            fragment.bindLabelChips(group, labels)
        }
    }

    fun bindLabelChips(group: ChipGroup, labels: List<Label>?) {
        // Hands the group and labels to the top-level bindLabelChips in this package, along with a
        // factory that builds a new ActionClickListener with code 13 for this fragment each time
        // it is invoked.
        app.ui2.bindLabelChips(group, labels) { ActionClickListener(this@CustomSubFragment, 13) }
    }

    fun showUpcomingBills(bills: ArrayList<BillWithSubscription>) {
        // Local-time now, used only to decide whether a bill's year must be shown.
        val now = Calendar.getInstance()

        // Swaps the message row for the list. Row 1 is always visible inside the container, while
        // rows 2 and 3 follow the bill count: two bills show rows 1 and 2 and hide row 3. Bills
        // after the third are never shown.
        binding.noBilleOrError.visibility = View.GONE
        binding.upcomingBillsContainer.visibility = View.VISIBLE
        binding.customSubUpcomingExpandedPayment2Layout.visibility = if (bills.size >= 2) View.VISIBLE else View.GONE
        binding.customSubUpcomingExpandedPayment3Layout.visibility = if (bills.size >= 3) View.VISIBLE else View.GONE

        // Each block fills one row from the bill at that index: day number, month abbreviation,
        // discount and proration markers, and amount. getOrNull leaves a row untouched when the
        // list is shorter.
        bills.getOrNull(0)?.let { bill1 ->
            bill1.let {
                // Bill 1
                binding.billDay1.text = it.bill.date[Calendar.DAY_OF_MONTH].toString()

                binding.customSubUpcomingExpandedPayment1Month.setMonthAbbreviation(it.bill.date)
                // The year is appended after setMonthAbbreviation writes the month, so the text
                // becomes the abbreviation, a space and the year. A bill in the current year shows
                // the month only; one falling in the next year shows both.
                if (it.bill.date[Calendar.YEAR] != now[Calendar.YEAR]) {
                    binding.customSubUpcomingExpandedPayment1Month.text =
                        "${binding.customSubUpcomingExpandedPayment1Month.text} ${it.bill.date[Calendar.YEAR]}"
                }

                // Comparing with true treats a null flag like false, so the marker is hidden.
                binding.customSubUpcomingExpandedPayment1Discount.visibility =
                    if (it.bill.isDiscountApplied == true) View.VISIBLE else View.GONE
                binding.customSubUpcomingExpandedPayment1Prorated.visibility =
                    if (it.bill.isProrated == true) View.VISIBLE else View.GONE
                // The proration text is rebuilt from its string resource with a leading separator
                // on every call, whether or not the marker is visible.
                binding.customSubUpcomingExpandedPayment1Prorated.text = "\u00B7 ${getString(R.string.BILLS_PRORATED)}"
                binding.customSubUpcomingExpandedPayment1Amount.setBillAmount(it)
            }
        }

        bills.getOrNull(1)?.let {
            // Bill 2
            binding.billDay2.text = it.bill.date[Calendar.DAY_OF_MONTH].toString()

            binding.customSubUpcomingExpandedPayment2Month.setMonthAbbreviation(it.bill.date)
            if (it.bill.date[Calendar.YEAR] != now[Calendar.YEAR]) {
                binding.customSubUpcomingExpandedPayment2Month.text =
                    "${binding.customSubUpcomingExpandedPayment2Month.text} ${it.bill.date[Calendar.YEAR]}"
            }
            binding.customSubUpcomingExpandedPayment2Discount.visibility =
                if (it.bill.isDiscountApplied == true) View.VISIBLE else View.GONE
            binding.customSubUpcomingExpandedPayment2Prorated.visibility =
                if (it.bill.isProrated == true) View.VISIBLE else View.GONE
            binding.customSubUpcomingExpandedPayment2Prorated.text = "\u00B7 ${getString(R.string.BILLS_PRORATED)}"
            binding.customSubUpcomingExpandedPayment2Amount.setBillAmount(it)
        }

        bills.getOrNull(2)?.let {
            // Bill 3
            binding.billDay3.text = it.bill.date[Calendar.DAY_OF_MONTH].toString()

            binding.customSubUpcomingExpandedPayment3Month.setMonthAbbreviation(it.bill.date)
            if (it.bill.date[Calendar.YEAR] != now[Calendar.YEAR]) {
                binding.customSubUpcomingExpandedPayment3Month.text =
                    "${binding.customSubUpcomingExpandedPayment3Month.text} ${it.bill.date[Calendar.YEAR]}"
            }
            binding.customSubUpcomingExpandedPayment3Discount.visibility =
                if (it.bill.isDiscountApplied == true) View.VISIBLE else View.GONE
            binding.customSubUpcomingExpandedPayment3Prorated.visibility =
                if (it.bill.isProrated == true) View.VISIBLE else View.GONE
            binding.customSubUpcomingExpandedPayment3Prorated.text = "\u00B7 ${getString(R.string.BILLS_PRORATED)}"
            binding.customSubUpcomingExpandedPayment3Amount.setBillAmount(it)
        }
    }

    /**
     * Recomputes the preview of the next bills from the form's values (posted by BillsDateCallback
     * after each change); an empty preview shows the message row.
     */
    fun calculateBills() {
        // The bills come entirely from viewModel.buildPreviewBills; this method only chooses
        // between the message layout and the list.
        val bills = viewModel.buildPreviewBills()
        if (bills.isEmpty()) {
            showUpcomingError(getString(R.string.CUSTOM_SUB_UPCOMING_EMPTY))
        } else {
            showUpcomingBills(bills)
        }
    }

    fun showUpcomingError(message: String) {
        // 1) Hide the bills container
        binding.upcomingBillsContainer.visibility = View.GONE
        binding.customSubUpcomingExpandedPayment2Layout.visibility = View.GONE
        binding.customSubUpcomingExpandedPayment3Layout.visibility = View.GONE
        // 2) Show the message layout with the error text
        binding.noBilleOrError.visibility = View.VISIBLE
        binding.errorText.text = message
    }

    /**
     * Reverses disableCustomPriceFields on the same views: the enabled background, the
     * addCustomPrice chip enabled with its close icon wired to ActionClickListener code 9 and
     * given enabled colors, the accent color on the currency label and amount error text, and an
     * enabled customPriceField. addFirstCustomPrice and the other price views greyed by
     * disableForm are not touched here.
     */
    fun enableCustomPriceFields() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_sub_price_background)

        binding.customPriceField.background = drawable

        binding.addCustomPrice.isEnabled = true
        binding.addCustomPrice.setOnCloseIconClickListener(ActionClickListener(this, 9))

        binding.addCustomPrice.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorChipAddInterval))
        binding.addCustomPrice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorChipAddIntervalFont)))
        binding.addCustomPrice.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorChipAddIntervalFont)))

        binding.currencyFirterLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        binding.amountError.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))

        binding.customPriceField.isEnabled = true
    }

    fun bindSharedSection() {
        // The sign-up icon gets the accent tint only once viewModel.startDate is set, and the
        // plain font tint otherwise; the value text always gets the accent color.
        if (viewModel.startDate != null) {
            binding.customSubSignupIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        } else {
            binding.customSubSignupIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorFont))
        }

        binding.customSubSignupValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))

        // Replaces the row's click handler, FieldClickListener code 15 from onCreateView, with
        // ActionClickListener code 10; disableSharedSection sets code 12 instead.
        binding.customSubSignup.setOnClickListener(ActionClickListener(this, 10))
    }

    fun updateStatus(previousStatus: SubscriptionStatus?) {
        // Builds midnight UTC of the current UTC day by zeroing the time fields, then adds
        // 36,000,000 ms to reach 10:00 UTC of that day. Example: called at 22:30 UTC, the result
        // is 10:00 UTC the same UTC day, which is already past.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        calendar.timeInMillis += 10 * 60 * 60 * 1000

        // Latest dated entry, or today at 10:00 UTC when there is none
        val latestDate = viewModel.priceItem
            ?.filter { it.date != null }
            ?.maxOfOrNull { it.date!! }
        // maxOfOrNull compares the Calendars themselves, so the latest dated price entry wins.
        // Entries without a date are filtered out first, and a null or dateless list falls back to
        // the 10:00 UTC value. The previous cancellationDate is overwritten either way.
        viewModel.cancellationDate = latestDate ?: calendar

        // Every call locks the custom price controls before the new status is evaluated.
        disableCustomPriceFields()

        // computeStatus runs after cancellationDate is assigned above. Only INACTIVE takes the
        // first branch; every other result is shown as cancelled.
        if (viewModel.computeStatus() == SubscriptionStatus.INACTIVE) {
            binding.statusIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorStatusInactive))
            binding.statusTitle.text = getString(R.string.SUB_STATUS_INACTIVE)
            // A snackbar appears only when the shown status differs from previousStatus and
            // subscriptionDetails is non-null, so on a form without it the status changes
            // silently.
            if (previousStatus != SubscriptionStatus.INACTIVE && viewModel.subscriptionDetails != null) {
                SnackbarBuilder.make(binding.appBarLayout, getString(R.string.CUSTOM_SUB_STATUSES_INACTIVE_TO_CANCELLED_MSG)).show()
            }
        } else {
            binding.statusIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorStatusCancelled))
            binding.statusTitle.text = getString(R.string.SUB_STATUS_CANCELLED)
            if (previousStatus != SubscriptionStatus.CANCELLED && viewModel.subscriptionDetails != null) {
                SnackbarBuilder.make(binding.appBarLayout, getString(R.string.CUSTOM_SUB_STATUSES_CANCELLED_TO_INACTIVE_MSG)).show()
            }
        }

        // Emits on uiEvents so the BillsDateCallback observer runs again with the new status and
        // date.
        viewModel.uiEvents.value = Unit
    }

    // Animates the field back to its no-value label
    fun hideField(field: CustomSubField) {
        // Builds a 150 ms transparent container transform from the label with a value to the
        // no-value label, targeting only the no-value label.
        val transform = MaterialContainerTransform()
        transform.scrimColor = Color.TRANSPARENT
        transform.containerColor = Color.TRANSPARENT
        transform.setDuration(150L)
        transform.setInterpolator(FastOutSlowInInterpolator())
        transform.fadeMode = MaterialContainerTransform.FADE_MODE_IN
        val views = getFieldViews(field)
        transform.startView = views.label
        transform.endView = views.labelNoValue
        transform.addTarget(views.labelNoValue)
        // The value and extra views are hidden before beginDelayedTransition, so they vanish at
        // once. Only the label swap made after that call is captured as the transition's end state
        // and animated.
        views.value.visibility = View.GONE
        views.extra?.visibility = View.GONE
        TransitionManager.beginDelayedTransition(binding.rootContainer, transform)
        views.label.visibility = View.GONE
        views.labelNoValue.visibility = View.VISIBLE
    }

    fun showCancellationDatePicker(statusChanged: Boolean) {
        // Without a sign-up date the picker does not open; a snackbar asks for the sign-up date
        // instead.
        val signUpDate = viewModel.startDate
        if (signUpDate != null) {
            val now = Calendar.getInstance()
            // today is a UTC calendar carrying the device's local year, month and day, with the
            // current UTC time of day left in place.
            var today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

            // minDate is the sign-up day at 00:00 UTC; minValidator rejects days before it.
            val minDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            minDate.set(signUpDate.get(Calendar.YEAR), signUpDate.get(Calendar.MONTH), signUpDate.get(Calendar.DAY_OF_MONTH))
            minDate.set(Calendar.HOUR_OF_DAY, 0)
            minDate.set(Calendar.MINUTE, 0)
            minDate.set(Calendar.SECOND, 0)
            minDate.set(Calendar.MILLISECOND, 0)

            // maxDate is a fixed last selectable day at 00:00 UTC, enforced by maxValidator.
            val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            maxDate.set(2099, Calendar.DECEMBER, 31)
            maxDate.set(Calendar.HOUR_OF_DAY, 0)
            maxDate.set(Calendar.MINUTE, 0)
            maxDate.set(Calendar.SECOND, 0)
            maxDate.set(Calendar.MILLISECOND, 0)

            // The picker never opens before the sign-up date
            if (DateUtils.compare(minDate, today) > 0) {
                today = minDate
            }

            val builder = MaterialDatePicker.Builder.datePicker()
            // An existing cancellationDate takes precedence over today, both for the preselected
            // day and for the month the calendar opens at. Example: with the sign-up day three
            // days after today and no cancellation date, both point at the sign-up day.
            builder.setSelection(viewModel.cancellationDate?.timeInMillis ?: today.timeInMillis)
            builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

            val constraints = CalendarConstraints.Builder()
            constraints.setOpenAt(viewModel.cancellationDate?.timeInMillis ?: today.timeInMillis)
            val maxValidator = DateMaxValidator(maxDate.timeInMillis)
            val minValidator = DateMinValidator(minDate.timeInMillis)
            val validators = ArrayList<CalendarConstraints.DateValidator>()
            validators.add(minValidator)
            validators.add(maxValidator)
            // allOf requires a day to pass minValidator and maxValidator together.
            constraints.setValidator(CompositeDateValidator.allOf(validators))

            builder.setTitleText(getString(R.string.SUBSCRIPTIONS_CANCELLATION_DATE))
            builder.setCalendarConstraints(constraints.build())
            val picker = builder.build()
            // The chosen day goes to DateSelectionHandler together with statusChanged, wrapped by
            // DatePickerListener code 8. The picker is shown on childFragmentManager, tagged with
            // its own toString.
            picker.addOnPositiveButtonClickListener(DatePickerListener(8, DateSelectionHandler(this, statusChanged, 1)))
            picker.show(childFragmentManager, picker.toString())
        } else {
            SnackbarBuilder.make(binding.appBarLayout, getString(R.string.SUBSCRIPTIONS_SIGN_UP_REQUIRED)).show()
        }
    }

    /**
     * Unlike the cancellation picker, this one has no lower bound, and its maxDate keeps the
     * current time of day instead of midnight.
     */
    fun showSignUpDatePicker() {
        val now = Calendar.getInstance()
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(viewModel.startDate?.timeInMillis ?: today.timeInMillis)
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

        val constraints = CalendarConstraints.Builder()
        constraints.setOpenAt(viewModel.startDate?.timeInMillis ?: today.timeInMillis)

        // Latest selectable day is the end of next year, capped at 2099
        val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // If the current year is Y, the last selectable day is December 31 of Y + 1; the fixed
        // ceiling year takes over only when Y + 1 would pass it.
        maxDate.set(
            if (now.get(Calendar.YEAR) + 1 <= 2099) now.get(Calendar.YEAR) + 1 else 2099,
            Calendar.DECEMBER,
            31
        )
        constraints.setValidator(DateMaxValidator(maxDate.timeInMillis))

        builder.setTitleText(getString(R.string.SUBSCRIPTIONS_SIGN_UP_DATE))
        builder.setCalendarConstraints(constraints.build())
        val picker = builder.build()
        // The chosen date goes through DatePickerListener code 7 to BillsDateCallback code 5.
        picker.addOnPositiveButtonClickListener(DatePickerListener(7, BillsDateCallback(5, this)))
        picker.show(childFragmentManager, picker.toString())
    }

    /**
     * Asks for confirmation before leaving: Cancel goes to SettingsDialogClickListener code 13,
     * and Exit goes to ExitDialogListener code 5 with this fragment.
     */
    fun showExitDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.COMMON_STRING_EXIT))
        builder.setMessage(getString(R.string.COMMON_STRING_EXIT_QUESTION))
        builder.setNegativeButton(getString(R.string.COMMON_STRING_CANCEL), SettingsDialogClickListener(13))
        builder.setPositiveButton(getString(R.string.COMMON_STRING_EXIT), ExitDialogListener(this, 5))
        builder.show()
    }

    // Animates the field from its no-value label to the label with its value
    fun showField(field: CustomSubField) {
        // The reverse of hideField: the transform runs from the no-value label to the label and
        // targets the label.
        val transform = MaterialContainerTransform()
        transform.scrimColor = Color.TRANSPARENT
        transform.containerColor = Color.TRANSPARENT
        transform.setDuration(150L)
        transform.setInterpolator(FastOutSlowInInterpolator())
        transform.fadeMode = MaterialContainerTransform.FADE_MODE_IN
        val views = getFieldViews(field)
        transform.startView = views.labelNoValue
        transform.endView = views.label
        transform.addTarget(views.label)
        // The value and extra views become visible before the transition starts, so they appear at
        // once; only the label swap after beginDelayedTransition is animated.
        views.value.visibility = View.VISIBLE
        views.extra?.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.rootContainer, transform)
        views.labelNoValue.visibility = View.GONE
        views.label.visibility = View.VISIBLE
    }

    // Current price of the active interval, or the entered amount when there is at most one interval
    /** getTotalAmount under the property name the field dialogs read. */
    @get:JvmName("totalAmountProperty") val totalAmount: Double get() = getTotalAmount()

    fun getTotalAmount(): Double {
        // Stays 0.0 unless a valid positive amount is parsed below.
        var price = 0.00
        val intervals = viewModel.subscriptionInterval
        // With two or more intervals, the result comes from the interval covering now and the
        // typed amount is ignored. With zero or one interval, only the typed amount counts.
        if (!intervals.isNullOrEmpty() && viewModel.subscriptionInterval!!.size > 1) {
            val now = Calendar.getInstance()

            // find returns the first matching interval in list order, so the earlier one wins when
            // ranges overlap. Both bounds are inclusive. A missing start leaves the range open to
            // the past, a missing end leaves it open to the future, and an interval with neither
            // matches any time. If no interval covers now, for example because all of them have
            // ended, the result is 0.0.
            return viewModel.subscriptionInterval?.find { range ->
                when {
                    range.dateFrom == null && range.dateTo != null -> DateUtils.compare(now, range.dateTo!!) <= 0
                    range.dateFrom != null && range.dateTo != null -> {
                        DateUtils.compare(now, range.dateFrom!!) >= 0 && DateUtils.compare(
                            now,
                            range.dateTo!!
                        ) <= 0
                    }

                    range.dateFrom != null && range.dateTo == null -> DateUtils.compare(
                        now,
                        range.dateFrom!!
                    ) >= 0

                    else -> true
                }
            }?.amount ?: 0.00
        }

        // Parsing follows LocaleUtils.currentLocale(). In a German locale "12,50" gives 12.5,
        // while a US locale reads the comma as grouping and turns the same text into 1250.
        val format = NumberFormat.getInstance(LocaleUtils.currentLocale())
        var invalid = false
        // invalid ends up true only for non-blank text whose start cannot be parsed.
        // NumberFormat.parse reads the longest leading number, so "12abc" counts as 12.
        if (!viewModel.amountInput.get().isNullOrBlank()) {
            invalid = true
            try {
                format.parse(viewModel.amountInput.get()!!)
                invalid = false
            } catch (e: Exception) {
                // Unparsable input counts as no amount
            }
        }
        if (!viewModel.amountInput.get().isNullOrBlank() && !invalid) {
            // Zero and negative values leave price at 0.0: "0" returns 0.0, while "7.5" in a US
            // locale returns 7.5.
            if (!(format.parse(viewModel.amountInput.get()!!)!!.toDouble() <= 0.0)) {
                price = format.parse(viewModel.amountInput.get()!!)!!.toDouble()
            }
        }

        return price
    }

    /**
     * Maps each CustomSubField to its no-value label, label, value and extra view. The extra is
     * the clear button for six rows (region, discount, cancellation date, taxes, shared, notify)
     * and null for the rest, which showField and hideField then skip. The when has no else, so
     * adding an enum value requires a new branch here.
     */
    fun getFieldViews(field: CustomSubField): CustomSubFieldViews {
        return when (field) {
            CustomSubField.NAME -> CustomSubFieldViews(
                binding.customSubNameLabelNoValue, binding.customSubNameLabel, binding.customSubNameValue, null
            )
            CustomSubField.REGION -> CustomSubFieldViews(
                binding.customSubRegionLabelNoValue, binding.customSubRegionLabel, binding.customSubRegionValue,
                binding.customSubRegionClear
            )
            CustomSubField.PLAN -> CustomSubFieldViews(
                binding.customSubPlanLabelNoValue, binding.customSubPlanLabel, binding.customSubPlanValue, null
            )
            CustomSubField.CURRENCY -> CustomSubFieldViews(
                binding.customSubCurrencyLabelNoValue, binding.customSubCurrencyLabel, binding.customSubCurrencyValue, null
            )
            CustomSubField.TYPE -> CustomSubFieldViews(
                binding.customSubTypeLabelNoValue, binding.customSubTypeLabel, binding.customSubTypeValue, null
            )
            CustomSubField.CYCLE_TYPE -> CustomSubFieldViews(
                binding.customSubCycleTypeLabelNoValue, binding.customSubCycleTypeLabel, binding.customSubCycleTypeValue, null
            )
            CustomSubField.CYCLE -> CustomSubFieldViews(
                binding.customSubCycleLabelNoValue, binding.customSubCycleLabel, binding.customSubCycleValue, null
            )
            CustomSubField.COMMON_DATE -> CustomSubFieldViews(
                binding.customSubCommonLabelNoValue, binding.customSubCommonLabel, binding.customSubCommonValue, null
            )
            CustomSubField.BILLING_POLICY -> CustomSubFieldViews(
                binding.customSubBillingLabelNoValue, binding.customSubBillingLabel, binding.customSubBillingValue, null
            )
            CustomSubField.CANCELLATION_POLICY -> CustomSubFieldViews(
                binding.customSubCancellationLabelNoValue, binding.customSubCancellationLabel,
                binding.customSubCancellationValue, null
            )
            CustomSubField.DISCOUNT -> CustomSubFieldViews(
                binding.customSubDiscountLabelNoValue, binding.customSubDiscountLabel, binding.customSubDiscountValue,
                binding.customSubDiscountClear
            )
            CustomSubField.SIGN_UP -> CustomSubFieldViews(
                binding.customSubSignupLabelNoValue, binding.customSubSignupLabel, binding.customSubSignupValue, null
            )
            CustomSubField.CANCELLATION_DATE -> CustomSubFieldViews(
                binding.customSubCancellationDateLabelNoValue, binding.customSubCancellationDateLabel,
                binding.customSubCancellationDateValue, binding.customSubCancellationDateClear
            )
            CustomSubField.TAXES -> CustomSubFieldViews(
                binding.customSubTaxesLabelNoValue, binding.customSubTaxesLabel, binding.customSubTaxesValue,
                binding.customSubTaxesClear
            )
            CustomSubField.SHARED -> CustomSubFieldViews(
                binding.customSubSharedLabelNoValue, binding.customSubSharedLabel, binding.customSubSharedValue,
                binding.customSubSharedClear
            )
            CustomSubField.NOTIFY -> CustomSubFieldViews(
                binding.customSubNotifyLabelNoValue, binding.customSubNotifyLabel, binding.customSubNotifyValue,
                binding.customSubNotifyClear
            )
            CustomSubField.PAYMENT -> CustomSubFieldViews(
                binding.customSubPaymentLabelNoValue, binding.customSubPaymentLabel, binding.customSubPaymentValue, null
            )
            CustomSubField.LABELS -> CustomSubFieldViews(
                binding.customSubLabelsLabelNoValue, binding.customSubLabelsLabel, binding.customSubLabelsValue, null
            )
            CustomSubField.NOTES -> CustomSubFieldViews(
                binding.customSubNotesLabelNoValue, binding.customSubNotesLabel, binding.customSubNotesValue, null
            )
        }
    }

    /**
     * Locks the form for viewing. It sets isFormDisabled, disables the icon and price controls,
     * and disables and greys the name, region, plan, currency, cycle type, cycle, common date,
     * billing and cancellation rows. The first six rows are always forced into their shown state
     * so the greyed value stays visible. The last three are revealed, with their icon greyed, only
     * when their display text is non-empty.
     */
    fun disableForm() {
        isFormDisabled = true

        binding.customSubIcon.isEnabled = false

        binding.customPriceField.background = ContextCompat.getDrawable(requireContext(), R.drawable.custom_sub_price_background_disabled)

        binding.addFirstCustomPrice.isEnabled = false
        // addFirstCustomPrice loses its close-icon listener here; addCustomPrice is handled
        // separately by disableCustomPriceFields.
        binding.addFirstCustomPrice.setOnCloseIconClickListener(null)
        binding.addFirstCustomPrice.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorChipAddIntervalDisabled))
        binding.addFirstCustomPrice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorDisabled)))
        binding.addFirstCustomPrice.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorDisabled)))

        binding.priceLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.priceTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.priceIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))

        binding.customPriceField.isEnabled = false
        binding.priceLayout.isEnabled = false

        binding.amount.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.currencyGroupForbidden.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.currencyGroup.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))

        binding.customSubName.isEnabled = false
        binding.customSubNameValue.isEnabled = false
        binding.customSubNameValueText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubNameIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (binding.customSubNameValue.visibility != View.VISIBLE) {
            showField(CustomSubField.NAME)
        }

        binding.customSubRegion.isEnabled = false
        // The region clear button is hidden rather than disabled, so the region cannot be cleared
        // while locked.
        binding.customSubRegionClear.visibility = View.GONE
        binding.customSubRegionValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubRegionIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (binding.customSubRegionValue.visibility != View.VISIBLE) {
            showField(CustomSubField.REGION)
        }

        binding.customSubPlan.isEnabled = false
        binding.customSubPlanValue.isEnabled = false
        binding.customSubPlanValueText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubPlanIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (binding.customSubPlanValue.visibility != View.VISIBLE) {
            showField(CustomSubField.PLAN)
        }

        binding.customSubCurrency.isEnabled = false
        binding.customSubCurrencyValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubCurrencyIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (binding.customSubCurrencyValue.visibility != View.VISIBLE) {
            showField(CustomSubField.CURRENCY)
        }

        binding.customSubCycleType.isEnabled = false
        binding.customSubCycleTypeValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubCycleTypeIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (binding.customSubCycleTypeValue.visibility != View.VISIBLE) {
            showField(CustomSubField.CYCLE_TYPE)
        }

        binding.customSubCycle.isEnabled = false
        binding.customSubCycleValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubCycleIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (binding.customSubCycleValue.visibility != View.VISIBLE) {
            showField(CustomSubField.CYCLE)
        }

        binding.customSubCommon.isEnabled = false
        binding.customSubCommonValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        // The common-date row checks renewalInput, billing checks installmentsInput and
        // cancellation checks noteInput. Empty text leaves the row on its no-value label with its
        // icon tint unchanged.
        if (!viewModel.renewalInput.get().isNullOrEmpty()) {
            binding.customSubCommonIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
            if (binding.customSubCommonValue.visibility != View.VISIBLE) {
                showField(CustomSubField.COMMON_DATE)
            }
        }

        binding.customSubBilling.isEnabled = false
        binding.customSubBillingValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (!viewModel.installmentsInput.get().isNullOrEmpty()) {
            binding.customSubBillingIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
            if (binding.customSubBillingValue.visibility != View.VISIBLE) {
                showField(CustomSubField.BILLING_POLICY)
            }
        }

        binding.customSubCancellation.isEnabled = false
        binding.customSubCancellationValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        if (!viewModel.noteInput.get().isNullOrEmpty()) {
            binding.customSubCancellationIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
            if (binding.customSubCancellationValue.visibility != View.VISIBLE) {
                showField(CustomSubField.CANCELLATION_POLICY)
            }
        }
    }

    /**
     * Locks the add-interval chip and the custom price field. The chip is disabled, loses its
     * close-icon listener and turns grey, and the currency label and amount error text are greyed
     * too. enableCustomPriceFields restores exactly these views.
     */
    fun disableCustomPriceFields() {
        binding.customPriceField.background = ContextCompat.getDrawable(requireContext(), R.drawable.custom_sub_price_background_disabled)

        binding.addCustomPrice.isEnabled = false
        binding.addCustomPrice.setOnCloseIconClickListener(null)
        binding.addCustomPrice.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorChipAddIntervalDisabled))
        binding.addCustomPrice.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorDisabled)))
        binding.addCustomPrice.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorDisabled)))

        binding.currencyFirterLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.amountError.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))

        binding.customPriceField.isEnabled = false
    }

    /**
     * Greys the sign-up icon and value and routes the row's clicks to ActionClickListener code 12,
     * in place of code 10 set by bindSharedSection.
     */
    fun disableSharedSection() {
        binding.customSubSignupIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))

        binding.customSubSignupValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))

        binding.customSubSignup.setOnClickListener(ActionClickListener(this, 12))
    }

    /**
     * Disables the notification toggle and greys the notify icon; it also greys the
     * customSubTypeValue text.
     */
    fun disableNotifyField() {
        binding.disableNotifications.isEnabled = false
        binding.notifyIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        binding.customSubTypeValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
    }

    /**
     * Shows the chosen labels as chips. An empty choice hides the field and gives the icon its
     * plain tint back.
     */
    fun showSubscriptions(labels: List<*>?) {
        // filterIsInstance drops anything that is not a Label, so a null list, or one holding no
        // Label, takes the empty branch.
        viewModel.presetList = labels?.filterIsInstance<Label>()
        if (viewModel.presetList.isNullOrEmpty()) {
            hideField(CustomSubField.LABELS)
            // Chips are removed only on the empty branch; the other branch passes the group to
            // bindLabelChips.
            binding.customSubLabelsValue.removeAllViews()
            binding.image17.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorFont))
        } else {
            bindLabelChips(binding.customSubLabelsValue, viewModel.presetList)
            if (binding.customSubLabelsValue.visibility != View.VISIBLE) {
                showField(CustomSubField.LABELS)
            }
            binding.image17.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
        }
    }

    /** Selects the payment method and shows its name in the payment field; null clears it. */
    fun showPaymentMethod(paymentMethod: PaymentMethod?) {
        // The method is stored in viewModel.selectedCurrency, and its name, or null, is passed to
        // tagInput before the field is shown or hidden.
        viewModel.selectedCurrency = paymentMethod
        viewModel.tagInput.c(paymentMethod?.name)
        if (paymentMethod == null) {
            hideField(CustomSubField.PAYMENT)
            binding.image22.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorFont))
            return
        }
        if (binding.customSubPaymentValue.visibility != View.VISIBLE) {
            showField(CustomSubField.PAYMENT)
        }
        binding.image22.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
    }

}
