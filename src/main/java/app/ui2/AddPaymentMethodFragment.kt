/*
 * Shows a dialog that lists payment methods for whichever source was passed to the constructor: a
 * subscription card, an income renderer or a summary updater. It inflates the layout, styles the
 * dialog window, then sizes the main layout to the screen. It preloads the adapter with the
 * currently selected method's name and feeds the view model's method list to it through
 * ListUpdateHandler. Button clicks go to UrlOpenListener and ClickHandler, which read the fragment
 * back through the alias properties. The dialog cannot be cancelled by back or an outside touch,
 * and a recreated instance dismisses itself at once.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.advices.ClickHandler
import app.di.ScreenFragment
import app.recycler.AdapterObserver
import app.services.ServicesSummaryUpdater
import app.ui.ObserverAdapter
import app.ui.common.autoCleared
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.PlanListScreenBinding
import com.garsanor.subx.ui.subscriptions.CustomScrollableLinearLayoutManager
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.IncomeWithRelations
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject

class AddPaymentMethodFragment(
    val customSubCard: CustomSubViewBinder? = null,
    val customSubCard2: CustomIncomeRenderer? = null,
    val customIncomeCard: ServicesSummaryUpdater? = null,
    val subscriptionLight: BillGenerator? = null,
    val incomeWithRelations: IncomeWithRelations? = null
) : DialogFragment(), ScreenFragment {
    /**
     * Must be injected before viewModel is first read, because the viewModels delegate calls this
     * factory lazily on first access, which happens in onCreateView.
     */
    @Inject
    lateinit var vmProviderFactory: ViewModelProvider.Factory
    val viewModel: PaymentMethodsViewModel by viewModels { vmProviderFactory }
    var binding: PlanListScreenBinding by autoCleared()
    val layoutManager = CustomScrollableLinearLayoutManager()
    /**
     * The same presenter instance is bound to the layout as its presenter, passed to the list
     * adapter, and exposed as both adapterCallback and pickerCallback.
     */
    val addCategoryObserver = AddPaymentMethodPresenter(this)
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds. Starting at 0 lets the
     * first click pass, since time since boot is normally well over 500 ms.
     */
    var lastClickTime: Long = 0L
    var handled = false

    /** The flag and the three sources, under the names the presenter and the click handler read. */
    var dismissOnResume: Boolean
        get() = handled
        set(value) { handled = value }
    val subscriptionSource get() = customSubCard
    val incomeSource get() = customSubCard2
    val reminderSource get() = customIncomeCard
    val adapterCallback get() = addCategoryObserver
    val binding57 get() = binding
    val pickerCallback get() = addCategoryObserver
    val paymentSource get() = customIncomeCard

    /** The income whose payment method is picked, under the click handler's name. */
    val initialSelection get() = incomeWithRelations

    /**
     * onSaveInstanceState always stores true under "auto_dismiss", so any instance rebuilt from
     * saved state closes at once. Constructor-passed sources are not saved, so a rebuilt instance
     * would not have them anyway.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog restored after recreation is dismissed right away
        if (savedInstanceState?.getBoolean("auto_dismiss") == true) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding_ = DataBindingUtil.inflate<PlanListScreenBinding>(inflater, R.layout.add_payment_method_fragment, container, false)
        binding = binding_
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        viewModel.uiState = (requireActivity() as MainActivity).fabMenu
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        val window_ = dialog?.window
        window_?.setDimAmount(0.32f)
        window_?.requestFeature(Window.FEATURE_NO_TITLE)
        window_?.attributes?.windowAnimations = R.style.DialogAnimation
        binding.presenter = addCategoryObserver
        return binding.root
    }

    override fun onPause() {
        // Hides the soft keyboard using the list's window token so it does not stay open once the
        // dialog leaves the foreground.
        val imm = binding.planList.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.planList.windowToken, 0)
        super.onPause()
    }

    /**
     * Only accepted clicks update lastClickTime, so rejected taps do not extend the window. Taps
     * at 0, 300 and 600 ms are judged accepted, rapid and accepted, because 600 - 0 is at least
     * 500.
     */
    fun isRapidClick(): Boolean {
        return if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            true
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the dialog logs another screen_view event.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "AddPaymentMethodFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // The width is the screen width minus a margin. The height is the screen height minus a
        // margin, capped at the maximum. For example, 2000 px minus 200 gives 1800, which is
        // capped to a 1200 max.
        val deviceWidth = displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val deviceHeight = displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)
        val layoutParams_ = binding.mainLayout.layoutParams
        layoutParams_.height = if (deviceHeight > maxHeight) maxHeight else deviceHeight
        layoutParams_.width = deviceWidth
        binding.mainLayout.layoutParams = layoutParams_
        val listAdapter_ = PaymentMethodAdapter(addCategoryObserver)
        // Sources are tried in order: the subscription card, then the income renderer, then the
        // summary updater. At most one name, from the first source with a selected method, is
        // preloaded.
        val paymentMethod_ = customSubCard?.fragment?.viewModel?.selectedPaymentMethod
        val newItems_ = listAdapter_.items
        if (paymentMethod_ != null) {
            newItems_.add(customSubCard!!.fragment.viewModel.selectedPaymentMethod!!.name)
        } else if (customSubCard2?.fragment?.viewModel?.paymentMethod != null) {
            newItems_.add(customSubCard2.fragment.viewModel.paymentMethod!!.name)
        } else if (customIncomeCard?.fragment?.paymentMethod != null) {
            newItems_.add(customIncomeCard.fragment.paymentMethod!!.name)
        }
        binding.planList.layoutManager = layoutManager
        binding.planList.adapter = listAdapter_
        val planAdapter_ = binding.planList.adapter
        // Registered after the adapter is attached, so the observer watches this adapter's
        // changes.
        planAdapter_?.registerAdapterDataObserver(AdapterObserver(this, 4))
        // Observing with viewLifecycleOwner stops updates when the dialog's view is destroyed; the
        // handler writes incoming lists into listAdapter_.
        viewModel.methodsLiveData.observe(viewLifecycleOwner, ObserverAdapter(2, ListUpdateHandler(2, this, listAdapter_)))
        binding.primaryButton.setOnClickListener(UrlOpenListener(0, this, listAdapter_))
        binding.secondaryButton.setOnClickListener(ClickHandler(this, 19))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog_ = super.onCreateDialog(savedInstanceState)
        // With both back and outside-touch cancelling off, the dialog closes only through explicit
        // dismiss calls.
        dialog_.setCancelable(false)
        dialog_.setCanceledOnTouchOutside(false)
        return dialog_
    }
}
