package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.advices.CommonUtils
import app.bills.NumberFieldFocusListener
import app.databinding.CustomSubTaxesBinding
import app.format.formatAmount
import app.locale.LocaleUtils
import app.services.ServicesSummaryUpdater
import app.ui.common.autoCleared
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.Currency
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Dialog where the user enters a tax percentage; it shows the base amount
 * with that tax applied.
 */
class CustomSubTaxesFragment(
    private val baseAmount: Double? = null,
    val currency: Currency? = null,
    private var taxPercent: Double? = null,
    private val listener: CustomSubViewBinder? = null,
    private val viewModel: ServicesSummaryUpdater? = null
) : DialogFragment() {
    var hostActivity: FragmentActivity? = null
    var binding: CustomSubTaxesBinding by autoCleared()
    private val AnimationDurationMs = 300L
    /**
     * Called when a fragment is first attached to its context.
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity.
        hostActivity = context as FragmentActivity
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * [.onAttach] and before
     * [.onCreateView].
     *
     *
     * Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, see [Activity.onPostCreate].
     *
     *
     * Any restored child fragments will be created before the base
     * `Fragment.onCreate` method returns.
     *
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation from saved state, every constructor value is null and the !! calls
        // below would throw. The flag from onSaveInstanceState closes such a dialog at once.
        val autoDismiss: Boolean = savedInstanceState?.getBoolean("auto_dismiss", false) ?: false
        if (autoDismiss) {
            dismiss()
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [.onCreate] and [.onViewCreated].
     *
     *
     * If you return a View from here, you will later be called in
     * [.onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CommonUtils.inflateBinding(
                inflater,
                "inflater",
                inflater,
                R.layout.custom_sub_taxes,
                container,
                false,
                "inflate(...)"
            ) as CustomSubTaxesBinding
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val params = dialog?.window?.attributes
        params?.windowAnimations = R.style.DialogAnimation
        binding.imageView1.setOnClickListener(
            DialogClickListener2(
                this@CustomSubTaxesFragment,
                0
            )
        )
        binding.card1.setOnClickListener(DialogClickListener2(this@CustomSubTaxesFragment, 1))
        // Accept the US decimal separator as well as the one of the current locale
        val defaultLocale = Locale.US
        val symbols = DecimalFormatSymbols.getInstance(defaultLocale)
        val decimalSeparator = CommonUtils.decimalSeparator()

        // Define the allowed characters for the input field
        val digits = "0123456789" + symbols.decimalSeparator + decimalSeparator
        binding.inputField1.keyListener = DigitsKeyListener.getInstance(digits)
        binding.inputField1.addTextChangedListener(AmountTextWatcher(this))
        binding.inputField1.onFocusChangeListener = NumberFieldFocusListener(this, 6)
        x4.k_2.r(requireActivity(), viewLifecycleOwner, FocusClearListener(7, this))

        val format = (NumberFormat.getPercentInstance(LocaleUtils.currentLocale())) as DecimalFormat
        val symbols2 = format.decimalFormatSymbols
        symbols2.percent = '%' // Change percent symbol to %
        format.decimalFormatSymbols = symbols2
        val patternStr = format.toPattern()
        // True unless the locale's pattern puts % after the number
        var isPercentBeforeNumber = true
        // Finds the first '0', or failing that the first '#', and compares it with '%'. For
        // "#,##0%" the '0' is at 5 and '%' at 6, so % follows the number. For "%#,##0", % comes
        // first. A pattern without '%' keeps the default.
        if (patternStr.contains('%')) {
            val integerPos = patternStr.indexOf('0')
            val fractionalPos = if (integerPos != -1) { integerPos } else {
                patternStr.indexOf('#')
            }
            val percentPos = patternStr.indexOf('%')
            if (fractionalPos != -1 && percentPos >= fractionalPos) { // % at an end of number
                isPercentBeforeNumber = false
            }
        }
        // subtitleText1 holds % placed before the number and titleText1 holds % after it; only one
        // is shown.
        if (isPercentBeforeNumber) {
            binding.subtitleText1.visibility = View.VISIBLE
            binding.titleText1.visibility = View.GONE
        }
        else {
            binding.subtitleText1.visibility = View.GONE
            binding.titleText1.visibility = View.VISIBLE
        }


        // taxPercent and baseAmount must be non-null. Example: base 10.0 at 20 gives 20 / 100 + 1
        // = 1.2, times 10 = 12.0. Zero or negative rates show the base unchanged.
        var amount = if (taxPercent!! > 0)
            taxPercent!!.div(100).plus(1).times(baseAmount!!).toDouble()
        else
            baseAmount!!
        showAmount(amount, currency!!)
        val locale = LocaleUtils.currentLocale()
        // Three fixed decimals, then trailing zeros are trimmed: 7.5 becomes "7.500", then "7.5";
        // 20 becomes "20.000", then "20.", then "20". Trimming works only when separator matches
        // the character format2 wrote.
        val format2= DecimalFormat("0.000", DecimalFormatSymbols(locale))
        var separator = CommonUtils.decimalSeparator()
        var output = format2.format(taxPercent)!! // 0.123
        // Strip trailing zeros of the fraction
        if (output.contains(separator) && output.endsWith("0")) {
            var number = ""
            // The separator is not '0', so the loop stops at or before it and number is never
            // empty.
            for (i in output.lastIndex downTo 0) {
                if (output[i] != '0') {
                    number = output.substring(0, i + 1)
                    break
                }
            }
            output = number
        }
        // Drops the separator left behind when every fractional digit was zero.
        if (output.endsWith(separator)) {
            output = output.dropLast(1)
        }
        binding.inputField1.setText(output)
        val context = SubXApp.appContext
        val locale2 = LocaleUtils.currentLocale()
        val percentStyle = '%'.toString()
        binding.subtitleText1.text = percentStyle
        binding.titleText1.text = percentStyle
        return binding.root
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onResume] of the containing
     * Activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CustomSubTaxesFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always set, so any restored copy of this dialog dismisses itself in onCreate.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val displayMetrics = CommonUtils.displayMetricsOf(view, "view")
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Dialog width is the display width minus the margin: 1080 px with a 96 px margin gives
        // 984 px.
        val screenWidth = displayMetrics.widthPixels
        val margin = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val width = screenWidth - margin
        val layoutParams = binding.container1.layoutParams
        layoutParams.width = width
        binding.container1.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // The back key and touches outside do not close this dialog.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)
        return d
    }

    fun showAmount(amount: Double, currency: Currency) {
        val context = SubXApp.appContext
        val amountLabel = formatAmount(LocaleUtils.currentLocale(), amount, currency)
        binding.footerText1.text = amountLabel
    }
}
