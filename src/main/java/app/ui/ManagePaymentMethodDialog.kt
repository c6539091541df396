package app.ui

import android.content.Context
import android.os.Bundle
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
import app.ui.common.autoCleared
import app.di.ScreenFragment
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.ManagePaymentMethodFragmentBinding
import com.garsanor.subx.ui.subscriptions.CustomScrollableLinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject

/**
 * Non-cancelable dialog listing payment methods. Any instance restored from saved state closes
 * itself in onCreate.
 */
class ManagePaymentMethodDialog : DialogFragment(), ScreenFragment {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: PaymentListViewModel by viewModels { viewModelFactory }

    /** The payment list's view model, as the dialogs that edit a row read it. */
    fun getPaymentListViewModel() = viewModel
    var binding by autoCleared<ManagePaymentMethodFragmentBinding>()

    /**
     * This runs when the fragment is constructed, before it is attached, so context is null here.
     */
    val layoutManager = CustomScrollableLinearLayoutManager()
    private val itemListener = PaymentMethodItemListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ManagePaymentMethodFragmentBinding = DataBindingUtil.inflate(inflater,
            R.layout.manage_payment_method_fragment, container, false)
        this.binding = binding

        viewModel.fabMenu = (requireActivity() as MainActivity).fabMenu

        dialog?.run { window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame) }

        dialog?.run { window?.setDimAmount(0.32f) }

        // requestFeature only takes effect before the window content is set, so it has to run
        // here, before the dialog is shown.
        dialog?.run { window?.requestFeature(Window.FEATURE_NO_TITLE) }
        dialog?.run { window?.attributes?.apply { windowAnimations = R.style.DialogAnimation } }

        this.binding.listener = itemListener
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dm = DisplayMetrics()
        activity?.run {
            windowManager?.run {
                defaultDisplay?.getMetrics(dm)
            }
        }
        val dWidth = dm.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val dHeight = dm.heightPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)
        val dMaxHeight = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)
        val params = binding.payMethodCard.layoutParams
        // Example: 2000 px of screen height minus a 200 px margin gives 1800. With a 1200 px
        // maximum the card is 1200 high. Width is only reduced by the margin.
        params.height = if (dHeight > dMaxHeight) dMaxHeight else dHeight
        params.width = dWidth
        binding.payMethodCard.layoutParams = params

        val adapter = MultiTypeListAdapter(itemListener)
        binding.payMethodRecycler.layoutManager = layoutManager
        binding.payMethodRecycler.adapter = adapter
        binding.payMethodRecycler.adapter?.registerAdapterDataObserver(AdapterObserver(this, 2))
        // Tied to the view lifecycle so the adapter stops receiving lists once the view is
        // destroyed.
        viewModel.methodList.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "ManagePaymentMethodFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every saved state carries auto_dismiss = true, so a recreated dialog closes itself
        // instead of staying open.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onPause() {
        // Hides the keyboard while binding is still set, before super.onPause.
        val inputManager = binding.payMethodRecycler.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.payMethodRecycler.windowToken, 0)
        super.onPause()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Neither the back key nor a tap outside closes the dialog.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }
}
