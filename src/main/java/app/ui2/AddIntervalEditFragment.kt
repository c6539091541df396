/*
 * Shows a non-cancelable dialog for adding or editing one income interval; a null interval means
 * add mode. onCreateView inflates the binding and wires clicks, amount input, focus and keyboard
 * events to separate listener classes that receive this fragment. It then fills the date texts,
 * colors and formatted amount from the constructor's interval, currency and holder. For those
 * listeners it exposes the picked dates, the amount, the bound date texts and helpers such as
 * isRapidClick, hideKeyboard and the section reveals; several accessors are aliases over one
 * private field. Any recreated instance dismisses itself, because onCreate checks a flag that
 * onSaveInstanceState writes.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.method.DigitsKeyListener
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.bills.NumberFieldFocusListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent as KeyboardEvents
import app.locale.LocaleUtils
import app.tasks.TaskAwaiter
import app.ui.common.autoCleared
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import app.databinding.AddIntervalEditBinding
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * The constructor arguments live only in fields, not in an arguments Bundle, so an instance the
 * framework rebuilds through the no-arg constructor has all three null.
 */
class AddIntervalEditFragment(
    private val mInterval: SubscriptionIncomeInterval?,
    private val mCurrency: Currency?,
    val parentHolder: ViewModelHolder?
) :
    DialogFragment() {

    /**
     * Assigned in onCreateView; every method below reads it, so they must run while the view
     * exists.
     */
    var binding: AddIntervalEditBinding by autoCleared()

    /** The same binding as the amount watcher reads it. */
    val binding59: app.databinding.FragmentAddIntervalEditBinding
        get() = binding

    /**
     * The host activity from onAttach; hideKeyboard takes the input method service from it.
     */
    private var mListener: FragmentActivity? = null
    /**
     * Copied from mInterval in edit mode when present; otherwise left null by this class.
     */
    private var mDateFrom: Calendar? = null
    private var mDateTo: Calendar? = null
    private var mAmount: Double? = null

    /**
     * Passed to the binding as dateA and dateB in onCreateView, so a later set call refreshes the
     * shown date text.
     */
    private val mStartDateText = ObservableField<String>()
    private val mEndDateText = ObservableField<String>()

    /**
     * Elapsed-realtime millis of the last click that isRapidClick accepted; starting at 0 lets the
     * first click through.
     */
    private var lastClickTime = 0L

    /** The interval being edited; null while a new one is added. */
    val interval: SubscriptionIncomeInterval? get() = mInterval
    val editedInterval: SubscriptionIncomeInterval? get() = mInterval

    /** The picked start date; the pickers and the confirm button read and write it. */
    var dateFrom: Calendar?
        get() = mDateFrom
        set(value) { mDateFrom = value }
    /**
     * Alias of dateFrom over the same mDateFrom field, so a write through either is seen by both;
     * endDate below pairs with dateTo the same way.
     */
    var startDate: Calendar?
        get() = mDateFrom
        set(value) { mDateFrom = value }

    /** The end date; the day before the next interval's start. */
    var dateTo: Calendar?
        get() = mDateTo
        set(value) { mDateTo = value }
    var endDate: Calendar?
        get() = mDateTo
        set(value) { mDateTo = value }

    /** The typed amount. */
    var amount: Double?
        get() = mAmount
        set(value) { mAmount = value }

    /** The texts bound to the start and end date fields. */
    val startDateText: ObservableField<String> get() = mStartDateText
    val endDateText: ObservableField<String> get() = mEndDateText

    /** The intervals list this dialog reports to. */
    val intervalListener: ViewModelHolder? get() = parentHolder

    /** The binding, in the call form the date callbacks use. */
    fun binding(): AddIntervalEditBinding = binding

    /** The context, under the short name the date callbacks call. */
    fun W(): Context = requireContext()

    /**
     * Entry points for callers outside this class; each one only runs the matching section reveal.
     */
    fun revealStartDate() = showStartDateSection()
    fun revealEndDate() = showEndDateSection()

    /**
     * The no-arg form the framework uses on recreation; the resulting instance has no interval,
     * currency or holder and is dismissed in onCreate.
     */
    @Suppress("unused")
    constructor() : this(null, null, null)

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a FragmentActivity.
        mListener = context as FragmentActivity
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a Bundle written by onSaveInstanceState carries this flag, so a fresh dialog never
        // has it, while any restored one is dismissed at once.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) {
            // recreate dialog, just dismiss
            dismiss()
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_interval_edit, container, false)

        // Window settings are made before the view is returned; requestFeature in particular must
        // run before the dialog's content is set, or the window throws.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // Both views receive the currency symbol further down; this only picks which one of them
        // is visible.
        if (com.garsanor.subx.SubXApp.syncEnabled) {
            binding.mValueView.visibility = View.VISIBLE
            binding.mLabelView.visibility = View.GONE
        } else {
            binding.mValueView.visibility = View.GONE
            binding.mLabelView.visibility = View.VISIBLE
        }

        binding.setDateA(mStartDateText)
        binding.setDateB(mEndDateText)

        // The four click targets share one listener class, told apart by the codes 0 to 3.
        binding.mIconLeft.setOnClickListener(
            RegionDialogClickListener(
                this,
                0
            )
        )
        binding.mIconRight.setOnClickListener(
            RegionDialogClickListener(
                this,
                1
            )
        )
        binding.mActionCard.setOnClickListener(
            RegionDialogClickListener(
                this,
                2
            )
        )
        binding.mSecondaryCard.setOnClickListener(
            RegionDialogClickListener(
                this,
                3
            )
        )
        // Accepts digits plus both the US separator and the app locale's separator; with a German
        // locale the allowed set is the digits, '.' and ','. Signs and grouping characters are
        // rejected.
        binding.mInputField.keyListener = DigitsKeyListener.getInstance(
            "0123456789" + DecimalFormatSymbols.getInstance(Locale.US).decimalSeparator +
                    DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).decimalSeparator
        )
        binding.mInputField.addTextChangedListener(
            AmountTextWatcher(
                this
            )
        )
        binding.mInputField.onFocusChangeListener = NumberFieldFocusListener(this, 2)
        KeyboardEvents.setEventListener(requireActivity(), viewLifecycleOwner, KeyboardListener(0, this))

        // Edit mode: each date comes from the interval when set, otherwise a placeholder is shown,
        // and the matching section is revealed in both cases.
        if (mInterval != null) {

            // update mode
            binding.mNoteText.setText(getString(R.string.ADD_INTERVAL_EDIT_TITLE))

            if (mInterval.dateFrom != null) {
                mDateFrom = mInterval.dateFrom
                val dateFormat: DateFormat =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale())
                mStartDateText.set(
                    dateFormat.format(
                        mInterval.dateFrom!!.time
                    )
                )
                binding.mBadgeIcon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDarkAlt
                    )
                )
                showStartDateSection()
            } else {
                // Without a start date, the action card is disabled and greyed, as in the
                // empty-list add case below.
                binding.mActionCard.setEnabled(false)
                mStartDateText.set(getString(R.string.ADD_INTERVAL_START_DATE))
                binding.mBadgeIcon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorDisabled
                    )
                )
                binding.mAmountText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorDisabled
                    )
                )
                showStartDateSection()
            }

            if (mInterval.dateTo != null) {
                mDateTo = mInterval.dateTo
                val dateFormat: DateFormat =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale())
                mEndDateText.set(
                    dateFormat.format(
                        mInterval.dateTo!!.time
                    )
                )
                showEndDateSection()
            } else {
                mEndDateText.set(getString(R.string.ADD_INTERVAL_END_DATE))
                showEndDateSection()
            }

        } else {

            // add mode
            binding.mNoteText.setText(getString(R.string.ADD_INTERVAL_ADD_TITLE))

            // Without a parentHolder (a restored instance that is being dismissed) this block is
            // skipped. Date placeholders are set only when the list has no intervals; otherwise
            // both date texts stay unset here.
            if (parentHolder != null && parentHolder.viewModel.intervalsSource.value.isEmpty()) {
                binding.mActionCard.setEnabled(false)
                mStartDateText.set(getString(R.string.ADD_INTERVAL_START_DATE))
                binding.mBadgeIcon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorDisabled
                    )
                )
                binding.mAmountText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorDisabled
                    )
                )
                showStartDateSection()
                mEndDateText.set(getString(R.string.ADD_INTERVAL_END_DATE))
                showEndDateSection()
            }
        }

        // These apply in every mode: the primary card starts disabled, with its icon and detail
        // text greyed.
        binding.mPrimaryCard.setEnabled(false)
        binding.mStatusIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDisabled
            )
        )
        binding.mDetailView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDisabled
            )
        )

        // The pattern has no grouping and always two fraction digits, and it uses the app locale's
        // symbols.
        val formatter: NumberFormat = DecimalFormat("0.00", DecimalFormatSymbols(LocaleUtils.getLocale()))

        // A null interval formats 0.0 as "0.00", which the replace below turns into "0"; 12.5
        // stays "12.50" and 12.0 becomes "12".
        val amount = formatter.format(
            mInterval?.amount ?: 0.0
        )

        // drop a zero fraction such as ".00"
        val formatAmount = amount.replace(
                       "${DecimalFormatSymbols.getInstance(LocaleUtils.getLocale()).decimalSeparator}00",
               ""
        )
        binding.mInputField.setText(formatAmount)

        // The same symbol goes into both views; a missing currency leaves them empty.
        binding.mValueView.text = mCurrency?.symbol ?: ""
        binding.mLabelView.text = mCurrency?.symbol ?: ""

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a screen view is logged each time the dialog comes back to the
        // foreground.
        com.google.firebase.Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "AddIntervalEditFragment"
            )
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save, so any recreation, such as a rotation, ends with onCreate
        // dismissing the new instance.
        outState.putBoolean("auto_dismiss", true)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The container width is the display width minus a margin dimension; for example, a 1080
        // px display with a 96 px margin gives 984 px.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels - resources.getDimensionPixelSize(
            R.dimen.add_sub_dialog_width_margin
        )
        val params = binding.mContainer.layoutParams
        params.width = width
        binding.mContainer.layoutParams = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps cannot close it, so closing is left to code that calls
        // dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Needs mListener from onAttach; the hide request is sent only while the input method manager
     * reports itself active.
     */
    fun hideKeyboard() {
        val imm =
            mListener?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(binding.mContainer.windowToken, 0)
        }
    }

    /**
     * Returns true for a click within 500 ms of the last accepted one. Rejected clicks do not move
     * lastClickTime, so clicks at 0, 300 and 600 ms are accepted, rejected and accepted.
     */
    fun isRapidClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Makes mDetailView visible. It then passes mContainer and the object configured with
     * mSubtitleView and mTitleView to e2.u_2.a, and only after that swaps those two views'
     * visibility.
     */
    fun showEndDateSection() {
        val transitionSet = e9.h_2()
        transitionSet.M = 0
        transitionSet.N = 0
        transitionSet.c = 150L
        transitionSet.d = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        transitionSet.O = 0

        transitionSet.P = binding.mSubtitleView
        transitionSet.Q = binding.mTitleView
        transitionSet.b(binding.mTitleView)

        binding.mDetailView.visibility = View.VISIBLE

        e2.u_2.a(binding.mContainer, transitionSet)

        binding.mSubtitleView.visibility = View.GONE
        binding.mTitleView.visibility = View.VISIBLE
    }

    /**
     * Same steps as showEndDateSection, applied to mAmountText, mHintText and mFooterText. In edit
     * mode it runs whether or not a start date is set; in add mode it runs only when the list has
     * no intervals.
     */
    fun showStartDateSection() {

        val transitionSet = e9.h_2()
        transitionSet.M = 0
        transitionSet.N = 0
        transitionSet.c = 150L
        transitionSet.d = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        transitionSet.O = 0

        transitionSet.P = binding.mHintText
        transitionSet.Q = binding.mFooterText
        transitionSet.b(binding.mFooterText)

        binding.mAmountText.visibility = View.VISIBLE

        e2.u_2.a(binding.mContainer, transitionSet)

        binding.mHintText.visibility = View.GONE
        binding.mFooterText.visibility = View.VISIBLE
    }
}
