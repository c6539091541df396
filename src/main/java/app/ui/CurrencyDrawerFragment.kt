/*
 * Shows a searchable currency list in a dialog that back presses and outside taps do not close,
 * sized to the screen and capped at a maximum height. A Currency and an ActionCallback come in
 * through the constructor and go to MultiCellAdapter together with itemListener. List content
 * flows from the view model's currenciesLiveData into filteredCurrencies and from there, sorted,
 * into the adapter. Every saved state carries an auto_dismiss flag, so a recreated instance
 * dismisses itself instead of rebuilding the list.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ScreenFragment
import app.drawer.ActionCallback
import app.drawer.MainViewModel
import app.ui.common.autoCleared
import com.garsanor.subx.R
import app.databinding.DrawerCurrenciesBinding
import com.garsanor.subx.vo.Currency
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject

class CurrencyDrawerFragment(
    private val preferences: Currency?,
    private val repository: ActionCallback?
) : androidx.fragment.app.o_2(), ScreenFragment {

    /**
     * Recreation by the framework goes through this constructor, so a restored instance has
     * neither a currency nor a callback, and onViewCreated stops right after sizing the container.
     */
    constructor() : this(null, null)

    /**
     * Must be injected before viewModel is first read, which happens in onViewCreated, because the
     * view model is created lazily through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding by autoCleared<DrawerCurrenciesBinding>()
    private val itemListener = StateHolder2(this)
    val viewModel: MainViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.drawer_currencies, container, false)
        // Each window setting is skipped through the safe calls when no dialog exists, and 0.32 is
        // the fraction of dimming applied behind the window.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.searchInput.addTextChangedListener(SearchTextWatcher(4, this))
        // The search field gives up focus when the keyboard is hidden.
        x4.k_2.r(requireActivity(), viewLifecycleOwner, CallbackAdapter(4, this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Besides the auto_dismiss path, the close image's listener calling dismiss() is the way
        // the shown code closes this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            val isActive = it.getBoolean("auto_dismiss", false)
            if (isActive) {
                // a dialog recreated from saved state is closed right away
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen_view event on every resume, so a single opening of the dialog can log it
        // more than once.
        Firebase
                    .analytics.logEvent("screen_view") {
            param("screen_name", "DrawerCurrenciesFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save whatever the state, so any instance restored from this bundle
        // reads true in onCreate.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is the screen width less a margin. Height is the screen height less a margin,
        // capped at a maximum; for example, a 2000 px screen with a 400 px margin gives 1600, and
        // a 1200 px cap reduces that to 1200.
        val width = dm.widthPixels - resources
            .getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val paddingHeightMargin = dm.heightPixels -  resources
            .getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)
        val sizeMaxHeight = resources
            .getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)
        val param = binding.container.layoutParams
        param.height = if (paddingHeightMargin > sizeMaxHeight)
            sizeMaxHeight else paddingHeightMargin
        param.width = width
        binding.container.layoutParams = param
        // repository is absent after recreation; the dialog is closing then, so the list is not set up.
        val callback = repository ?: return
        val adapter = MultiCellAdapter(preferences, callback, itemListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The search publishes its matches in filteredCurrencies; the list shows them by name.
        viewModel.filteredCurrencies.value = viewModel.currencies
        // This fragment's view model loads the stored currencies once they are observed.
        viewModel.currenciesLiveData.observe(viewLifecycleOwner) { viewModel.filteredCurrencies.value = it }
        // Each emission is sorted with RegionNameComparator before it reaches the adapter, so the
        // shown order does not depend on arrival order; a null list is passed through as null.
        viewModel.filteredCurrencies.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list?.sortedWith(RegionNameComparator(3, this)))
        }
    }
}
