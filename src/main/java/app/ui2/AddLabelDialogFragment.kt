/*
 * Shows a dialog of labels to pick from, which back presses and outside touches cannot close. Each
 * constructor argument is optional. The first of three owners with a non-empty list supplies the
 * names put into the adapter's colorMap. The getters re-expose the arguments to AddLabelPresenter
 * and the click listeners, each of which is handed this fragment. The list rows come from the view
 * model's labelsLiveData, observed for the view's lifecycle. onSaveInstanceState and onCreate work
 * as a pair, so an instance rebuilt by the system dismisses itself instead of showing without its
 * arguments.
 */
package app.ui2

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.ManageSubscriptionsBinding
import com.garsanor.subx.ui.subscriptions.CustomScrollableLinearLayoutManager
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.Label
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.auth.FirebaseAuth
import app.advices.ClickHandler
import app.di.ScreenFragment
import app.services.ServicesSummaryUpdater
import app.ui.common.autoCleared
import javax.inject.Inject

@Suppress("unused")
@SuppressLint("SetTextI18n")
class AddLabelDialogFragment(val labelsOwner: CustomSubViewBinder? = null,
                             val currenciesOwner: CustomIncomeRenderer? = null,
                             val labelsHolder: ServicesSummaryUpdater? = null,
                             private val messageProvider: BillGenerator? = null,
                             private val callback: IncomeWithRelations? = null) : DialogFragment(), ScreenFragment {

    /**
     * Created together with the fragment, before any view exists. It becomes the binding's
     * clickHandler in onCreateView and the adapter's listener in onViewCreated.
     */
    internal val labelListener = AddLabelPresenter(this)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily through the injected factory. viewModelFactory must therefore be set before the
     * first read, which is in onCreateView; reading it earlier makes the lateinit access throw.
     */
    val viewModel: LabelListViewModel by viewModels { viewModelFactory }

    var binding by autoCleared<ManageSubscriptionsBinding>()

    /** The binding, under the names the presenter and the row listeners read. */
    val binding52 get() = binding
    val binding5 get() = binding
    /** The subscription and the income whose labels are chosen, as the click listener reads them. */
    val subscription get() = messageProvider
    val income get() = callback
    /** The open forms and the summary that take a selection made with no stored item. */
    val labelsListener get() = labelsOwner
    val labelsCallback get() = currenciesOwner
    val summaryCallbacks get() = labelsHolder
    /** What closes the dialog once a selection is handed on. */
    val closeHandler get() = this

    /** Hides the keyboard and dismisses the dialog. */
    fun close() = labelListener.hideKeyboardAndDismiss()

    /** autoDismissed, under the name the list observer reads. */
    var updateWhenDestroyed: Boolean
        get() = autoDismissed
        set(value) { autoDismissed = value }

    /**
     * Holds the elapsedRealtime, in milliseconds, of the last click that isRapidClick accepted.
     * The starting value 0 lets the first click through.
     */
    private var lastClickTime: Long = 0

    var autoDismissed = false

    val layoutManager = CustomScrollableLinearLayoutManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on a first creation, and the == true comparison turns that
        // null into false.
        val autoDismiss = savedInstanceState?.getBoolean("auto_dismiss", false) == true

        // A dialog restored from saved state is closed right away
        if (autoDismiss) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.add_label_fragment, container, false)

        // Needs the host to be MainActivity. Any other host makes the cast throw
        // ClassCastException.
        viewModel.binding = (requireActivity() as MainActivity).fabMenu

        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)

        dialog?.window?.setDimAmount(0.32F)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        binding.clickHandler = labelListener

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val displayMetrics: DisplayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Uses the full display metrics minus a fixed margin. For example, 1080 px wide with a 64
        // px margin leaves a width of 1016 px.
        val screenWidth: Int =
            displayMetrics.widthPixels - this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)

        val screenHeight: Int =
            displayMetrics.heightPixels - this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)

        val maxHeight = this.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)

        val layoutParams = binding.content.layoutParams.apply {
            // Height is the smaller of the margined screen height and the maximum. For example,
            // 2000 px minus a 200 px margin gives 1800, which a 1200 px maximum caps at 1200. A
            // short screen that yields 900 keeps 900.
            height = if (screenHeight > maxHeight) maxHeight else screenHeight
            width = screenWidth
        }

        binding.content.layoutParams = layoutParams

        val labelsAdapter = LabelListAdapter(labelListener)

        labelsAdapter.colorMap.apply {

            // Sources are tried in order, and only the first non-empty one is used: preset names
            // from labelsOwner, then bill names from currenciesOwner, then labelsHolder's fragment
            // labels. If all are null or empty, nothing is added here.
            val labels = labelsOwner?.fragment?.viewModel?.presetList
            if (!labels.isNullOrEmpty()) {
                labels.forEach { this.add(it.name) }
            } else {
                val currencies = currenciesOwner?.fragment?.viewModel?.bills
                if (!currencies.isNullOrEmpty()) {
                    currencies.forEach { this.add(it.name) }
                } else {
                    val labelsFromUI = labelsHolder?.fragment?.labels
                    if (!labelsFromUI.isNullOrEmpty()) {
                        labelsFromUI.forEach { this.add(it.name) }
                    }
                }
            }
        }

        binding.labels.layoutManager = layoutManager

        binding.labels.adapter = labelsAdapter

        // The mode button starts in add mode, like the payment method picker's.
        binding.addButton.setOnClickListener(ClickHandler(this, 16))
        // The add button hands the checked labels to the form (ClickListener 27).
        binding.backButton.setOnClickListener(app.advices.ClickListener(27, this, labelsAdapter))

        labelsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
            }
        })

        // A null emission is ignored, so the adapter keeps showing its last list.
        viewModel.labelsLiveData.observe(viewLifecycleOwner) { labels ->
            labels?.let {
                labelsAdapter.submitList(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "AddLabelFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is set on every save, whatever the dialog's state. The rebuilt instance reads
        // it in onCreate and dismisses itself, because a fragment recreated by the system gets
        // none of these constructor arguments.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onPause() {
        // Hides the keyboard through the label list's window token before the fragment finishes
        // pausing.
        val imm = binding.labels.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.labels.windowToken, 0)
        super.onPause()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches cannot close the dialog. Only explicit calls such as
        // dismiss() or close() do.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun isRapidClick(): Boolean {
        // Returns true for a click within 500 ms of the last accepted one, and does not update the
        // time in that case, so rejected taps do not extend the window. For example, a click
        // accepted at 1000 ms makes one at 1300 ms rejected and one at 1600 ms accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return true
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }
}
