/*
 * A dialog that cannot be cancelled and lists subscription labels. The labels come from
 * LabelViewModel's labels LiveData and go through a MultiTypeListAdapter. The same
 * LabelPanelHelper instance serves as both the adapter's listener and the binding's viewModel
 * variable. The view model comes from an injected factory, so viewModelFactory must be set before
 * onCreateView first reads it. The dialog sizes itself from the screen metrics, hides the keyboard
 * on pause and logs a screen view on resume. Saving state stores a flag, so a recreated instance
 * dismisses itself in onCreate instead of coming back.
 */
package app.ui

import android.app.Dialog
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
import app.di.ScreenFragment
import app.recycler.AdapterObserver
import app.ui.common.autoCleared
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.ManageLabelFragmentBinding
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.ui.subscriptions.CustomScrollableLinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject

class ManageLabelFragment : DialogFragment(), ScreenFragment {

    var binding by autoCleared<ManageLabelFragmentBinding>()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModelDelegate by viewModels<LabelViewModel> { viewModelFactory }

    val layoutManager = CustomScrollableLinearLayoutManager()

    private val listener = LabelPanelHelper(this)

    /** The binding and the view model, under the names LabelPanelHelper reads. */
    val binding17 get() = binding
    val viewModel get() = viewModelDelegate

    init {
        initArguments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start passes a null bundle, which yields false, so only an instance recreated
        // after onSaveInstanceState sees true.
        val autoDismiss = savedInstanceState?.getBoolean(AutoDismissSavedStateKey, false) ?: false
        if (autoDismiss)
            dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.manage_label_fragment, container, false)
        // Reading the host as MainActivity requires this dialog to be hosted by that activity,
        // otherwise the cast throws.
        viewModelDelegate.selection = (requireActivity() as MainActivity).fabMenu
        // dialog is null when the fragment is not shown as a dialog, and the window styling is
        // then skipped.
        dialog?.apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
            window?.setDimAmount(0.32f)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
        binding.viewModel = listener
        return binding.root
    }

    override fun onPause() {
        // hide the keyboard
        val inputMethodManager = binding.recyclerList.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is closed through the list's window token before the fragment pauses, so it
        // does not stay open over other screens.
        inputMethodManager.hideSoftInputFromWindow(binding.recyclerList.windowToken, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "ManageLabelFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Always written as true, so any restore of this fragment ends in dismiss().
        outState.putBoolean(AutoDismissSavedStateKey, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // set size according to screen size
        DisplayMetrics().apply {
            // Fills the metrics with the display size in pixels, which the margins below are
            // subtracted from.
            activity?.windowManager?.defaultDisplay?.getMetrics(this)

            val contentWidth: Int = widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
            val contentHeight: Int = heightPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)
            val maxHeight = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)

            binding.rootLayout.run {
                layoutParams = layoutParams.apply {
                    // The height is the smaller of the available height and the maximum. For
                    // example, a 1920 px screen with a 200 px margin and a 1200 px maximum gives
                    // 1720, which is capped to 1200. The width is not capped.
                    height = if (contentHeight > maxHeight)
                        maxHeight
                    else
                        contentHeight
                    width = contentWidth
                }
            }
        }

        val adapter = MultiTypeListAdapter(listener)

        binding.recyclerList.run {
            layoutManager = this@ManageLabelFragment.layoutManager

            this.adapter = adapter
            // The observer is registered on the adapter assigned just above.
            this.adapter?.registerAdapterDataObserver(
                    AdapterObserver(this@ManageLabelFragment, 1))
        }

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // A null list passed to submitList empties the adapter.
        viewModelDelegate.labels.observe(viewLifecycleOwner, ObserverAdapter(8) { labels ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(labels as List<SubscriptionLabel>?)
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both flags off, neither the back button nor a touch outside closes the dialog, so
        // it closes only through code that calls dismiss.
        dialog.setCancelable(false) // ignore 'back' button
        dialog.setCanceledOnTouchOutside(false) // ignore outside touches

        return dialog
    }

    // region private functions

    private fun initArguments() {
        context
    }

    // endregion

    companion object {
        /**
         * Key shared by onSaveInstanceState, which writes it, and onCreate, which reads it.
         */
        private const val AutoDismissSavedStateKey: String = "auto_dismiss"
    }
}

/** The view model, in the call form the click listener uses. */
fun ManageLabelFragment.getViewModel() = viewModel
