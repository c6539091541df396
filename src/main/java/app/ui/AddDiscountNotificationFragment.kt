/*
 * Shows a dialog that swaps pages inside one container: it opens on a presets page, and the shared
 * callbacks object pushes a search, requested-ticker or plans page, each with slide animations and
 * a named back-stack entry. The mode field records which page is on top, and both the back key and
 * the defaultRegion observer read it. On the search page, back posts a null defaultRegion, and the
 * observer reacts by popping back to presets. On any other page, back closes the dialog. Every
 * state save marks the dialog so that a recreated instance dismisses itself in onCreate.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.ScreenFragment
import com.garsanor.subx.R
import app.databinding.AddDiscountNotificationFragmentBinding
import app.ui.common.autoCleared
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

class AddDiscountNotificationFragment(
    private val discount: PresetSubscriptionWithRegionsAndPlans?,
    private val drawerController: DrawerController?
) : DialogFragment(), ScreenFragment {

    /**
     * Takes null for both arguments. A fragment the framework recreates is built this way, so
     * discountsFragment then yields null.
     */
    constructor() : this(null, null)

    /**
     * Has to be assigned before viewModel is first read, which happens in onViewCreated, because
     * the viewModels delegate reads it only at that moment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * One object serves both the presets and the search pages' callbacks, so onSearch can hand
     * itself to the search page. Each navigation callback replaces the container's page, pushes a
     * named back-stack entry and then sets mode, since the back key and the region observer decide
     * by mode.
     */
    private val presetsCallbacks = object : AddDiscountNotificationPresetsFragment.Callbacks,
        AddDiscountNotificationSearchFragment.Callbacks {
        override fun onSearch() {
            hideKeyboard()

            val transaction = childFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            // The arguments are the enter, exit, pop-enter and pop-exit animations in that order,
            // so popping slides the pages back the other way.
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            transaction.replace(
                R.id.add_discount_notification_container,
                AddDiscountNotificationSearchFragment(
                    this,
                ))
            transaction.addToBackStack("AddDiscountNotificationSearchFragment")
            transaction.commit()

            // commit() only schedules the swap, so mode changes before the new page is on screen.
            mode = PresetMode.SEARCH
        }

        override fun onCustomSub() {
            hideKeyboard()
            dismiss()
        }

        override fun onTicker(ticker: String) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            transaction.replace(
                R.id.add_discount_notification_container,
                AddDiscountNotificationRequestedFragment(
                    ticker,
                ))
            transaction.addToBackStack("AddDiscountNotificationRequestedFragment")
            transaction.commit()

            // On this page, and on the plans page, back closes the whole dialog, because the key
            // listener only special-cases SEARCH.
            mode = PresetMode.REQUESTED
        }

        override fun onResultSelected(preset: PresetSubscriptionWithRegionsAndPlans) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            transaction.replace(
                R.id.add_discount_notification_container,
                AddDiscountNotificationPlansFragment(preset))
            transaction.addToBackStack("AddDiscountNotificationPlansFragment")
            transaction.commit()

            mode = PresetMode.PLANS
        }
    }

    /**
     * Assigned in onCreateView. onStart and hideKeyboard read it, so they need the view to exist.
     */
    private var binding: AddDiscountNotificationFragmentBinding by autoCleared()
    val viewModel: PresetViewModel by viewModels { viewModelFactory }

    private var host: FragmentActivity? = null

    @JvmField
    var mode: PresetMode = PresetMode.PRESETS

    /** The discounts screen that opened this dialog, null when it was built without one. */
    val discountsFragment: DiscountsFragment? get() = drawerController?.fragment

    /** The router of the dialog's pages, as the region cells reach it. */
    @JvmField val router = AddDiscountNotificationRouter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // KEY_AUTO_DISMISS is written as true on every save, so any instance restored from saved
        // state closes at once instead of showing without the discount and drawerController that
        // the no-arg constructor leaves null.
        if (savedInstanceState?.getBoolean(KEY_AUTO_DISMISS) == true) {
            dismiss()
        }
    }

    // This event is triggered soon after onCreate has completed to
    // create the content layout.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AddDiscountNotificationFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding

        //Customize the animation of the Dialog
        dialog.apply {
            this?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
            // 0.32 dims the screen behind the dialog by about a third. The frame drawable replaces
            // the default window background.
            this?.window?.setDimAmount(0.32f)
            // No title bar, and DialogAnimation supplies the window's show and hide animations.
            this?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            this?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "AddDiscountNotificationDialogFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTO_DISMISS, true)
    }

    override fun onStart() {
        super.onStart()

        // Obtain the default display from the current Activity's WindowManager
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Width and height are the display size minus fixed margins, and only the height is
        // capped. For example, a 2000 px tall display with a 300 px margin gives 1700, which a
        // 1200 px maximum cuts to 1200.
        var desiredWidth = displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        var desiredHeight = displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)

        val dialogMaxHeight = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)

        val layoutParams = binding.addDiscountNotificationContainer.layoutParams
        layoutParams.height = if (desiredHeight > dialogMaxHeight) dialogMaxHeight else desiredHeight
        layoutParams.width = desiredWidth
        binding.addDiscountNotificationContainer.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideKeyboard()

        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        // The first page is also put on the back stack, and it gets its own router for this dialog
        // rather than the router field.
        transaction.replace(R.id.add_discount_notification_container, AddDiscountNotificationPresetsFragment(AddDiscountNotificationRouter(this)))
        transaction.addToBackStack("AddDiscountNotificationPresetsFragment")
        transaction.commit()

        mode = PresetMode.PRESETS

        // Acts only when defaultRegion becomes null while the search page is on top: the back key
        // posts null, this pops the search page, and mode returns to PRESETS. For example, back on
        // the search page pops to presets, and a second back closes the dialog.
        viewModel.defaultRegion.observe(viewLifecycleOwner, Observer {
            if (viewModel.defaultRegion.value == null && mode == PresetMode.SEARCH) {
                childFragmentManager.popBackStack()
                mode = PresetMode.PRESETS
            }
        })

        //Interception of the back key
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            when (keyCode) {
                // The listener returns true for every key, so it consumes all of them. Only the
                // down event of back acts, so one press does not run twice.
                KeyEvent.KEYCODE_BACK
                -> if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (mode) {
                        PresetMode.SEARCH -> {
                            // postValue delivers null later on the main thread, and the
                            // defaultRegion observer then does the pop.
                            viewModel.defaultRegion.postValue(null)
                        }
                        else -> {
                            // Allowing state loss keeps this from throwing when the state has
                            // already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
            true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Not cancelable, so back and outside touches don't close the dialog by themselves; back
        // reaches the key listener instead.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    private fun hideKeyboard() {
        // Requires onAttach to have run, because with host null the cast to InputMethodManager
        // throws.
        val inputMethodManager = host?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(binding.addDiscountNotificationContainer.windowToken, 0)
        }
    }

    companion object {
        private const val KEY_AUTO_DISMISS = "auto_dismiss"

        /** Hides the soft keyboard of the dialog; the router calls it before pushing a page. */
        @JvmStatic
        fun hideKeyboard(fragment: AddDiscountNotificationFragment) = fragment.hideKeyboard()

        /** Hides the keyboard before a region cell hands its choice on and closes the dialog. */
        @JvmStatic
        fun checkState(fragment: AddDiscountNotificationFragment) = fragment.hideKeyboard()
    }
}
