/*
 * Shows a non-cancelable dialog with a searchable list of regions, built in a RecyclerView through
 * SelectionAdapter with the constructor's arguments. The region list comes from every CountryCode
 * except NOREGION: the selected region goes first, the initial region second and the rest in order
 * of their localized names. It is placed in the view model's regionItems, whose observer feeds the
 * adapter. Typing in the search box calls resetRegions, and the close icon sets the sheet state to
 * CONFIRM_DISCARD, which the sheet-state observer turns into a dismiss. A saved-state flag makes a
 * recreated instance dismiss itself at once.
 */
package app.ui2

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
import app.home.SheetState
import app.ui.SubscriptionBinder
import app.ui.common.autoCleared
import app.util.ViewFinder
import com.garsanor.subx.R
import app.databinding.CustomSubRegionsBinding
import com.garsanor.subx.vo.CountryCode
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject

/**
 * Dialog for selecting a region.
 */
class RegionsDialogFragment(
    val initialRegion: CountryCode?,
    private val regionRepository: CustomSubViewBinder?,
    private val addInterval: CustomIncomeRenderer?,
    private val settings: SubscriptionBinder?,
    val selectedRegion: CountryCode?
) : DialogFragment(), ScreenFragment {

    /**
     * Empty constructor is required for DialogFragment
     */
    constructor() : this(null, null, null, null, null)

    /**
     * Must be injected before viewModel is first read, since the viewModels delegate builds the
     * view model with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: CustomSubRegionsBinding by autoCleared()
    private val viewModel: SubscriptionEditViewModel by viewModels { viewModelFactory }
    private val regionAdapterFactory = ViewHolderHolder(this)


    /**
     * A recreated instance comes through the empty constructor with every argument null, so the
     * flag written in onSaveInstanceState makes it dismiss instead of showing an empty dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            if (it.getBoolean("auto_dismiss", false)) {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_sub_regions, container, false)

        // Styling the window here comes before the dialog's content is attached, which
        // requestFeature requires.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // The icon only sets the sheet state; the observer registered below performs the dismiss.
        binding.icon.setOnClickListener {
            viewModel.sheetState.value = SheetState.CONFIRM_DISCARD
        }

        // Runs on every text change, passing the current text to the view model.
        binding.searchEdit.addTextChangedListener { text ->
            viewModel.resetRegions(text)
        }

        x4.k_2.r(requireActivity(), viewLifecycleOwner, FocusClearListener(6, this))

        // The close button's request is carried out here.
        viewModel.sheetState.observe(viewLifecycleOwner) { state ->
            if (state == SheetState.CONFIRM_DISCARD) dismiss()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen-view event each time the dialog resumes.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CustomSubRegionsFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val metrics = DisplayMetrics()
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(metrics)

        // Width is the screen width minus a margin; height is the screen height minus a margin,
        // capped at the maximum. For example, 2000 px of height with a 200 px margin and a 1500 px
        // cap gives 1800, which is capped to 1500.
        val dialogWidth = metrics.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val dialogHeight = metrics.heightPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)

        val maxDialogHeight = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)

        binding.container.layoutParams = binding.container.layoutParams.apply {
            height = if (dialogHeight > maxDialogHeight) maxDialogHeight else dialogHeight
            width = dialogWidth
        }

        // All these arguments are null when the fragment was built with the empty constructor.
        val adapter = SelectionAdapter(
            initialRegion,
            regionRepository,
            addInterval,
            settings,
            regionAdapterFactory
        )

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }

        viewModel.regionItems.apply {
            // When selectedRegion is null the initial region gets no special place and the whole
            // list is alphabetical by localized name.
            value = CountryCode.values().filter { it != CountryCode.NOREGION }.sortedWith { r1: CountryCode, r2: CountryCode ->
                selectedRegion?.let { selectedRegion ->
                    // sort according to the following rules:
                    // 1. selected region -> top
                    // 2. initial region next
                    // 3. alphabetically all others
                    when {
                        // a or b is selected
                        r1 == selectedRegion -> -1
                        r2 == selectedRegion -> 1
                        // The initial region is only placed second when a selected region exists;
                        // if it is the same as the selected one, the earlier branch already puts
                        // it first.
                        r1 == initialRegion -> -1
                        r2 == initialRegion -> 1
                        // sort alphabetically
                        else -> r1.getName(requireContext()).compareTo(r2.getName(requireContext()))
                    }
                } ?: run {
                    // if no regions pre-selected sort alphabetically
                    r1.getName(requireContext()).compareTo(r2.getName(requireContext()))
                }
            }

            // Pushes the sorted list and every later value of regionItems into the adapter.
            observe(viewLifecycleOwner) { list -> adapter.filterRegions(list) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the saved state so that onCreate of a recreated instance dismisses it.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside do not close the dialog, so the close icon is the only way
        // out.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

}
