/*
 * Runs a non-cancelable dialog that hosts child screens in one container. On view creation it
 * sizes the container to the display width minus a margin, commits the main child screen onto the
 * child back stack and installs a back-key listener. Form state lives in plain fields, and the
 * plan-screen properties such as planName read and write those same fields. One helper built with
 * this fragment is handed to the main screen, and it reads the binding, host activity and click
 * time back from here. When state is saved, an auto_dismiss flag makes a recreated instance close
 * itself instead of restoring its screens.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.ScreenFragment
import app.ui.common.autoCleared
import app.viewmodel.NewServiceViewModel
import com.garsanor.subx.R
import app.databinding.NewServiceHostBinding as NewServiceBinding
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.vo.RecurrenceInterval
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * The three constructor arguments are not read here except to pass them unchanged to the main
 * child screen.
 */
class NewServiceFragment (
    private val serviceInfo: PresetSubscription? = null,
    private val presetRegion: PresetRegion? = null,
    private val scope: ((Any?) -> Any?)? = null,
    ): DialogFragment(),
    ScreenFragment {

    var binding by autoCleared<NewServiceBinding>()
    /**
     * Must be assigned before viewModel is first read, since the lazy delegate calls this factory
     * and an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: NewServiceViewModel by viewModels { viewModelFactory }
    /**
     * Set in onAttach; the helper's hideKeyboard reads it to reach the input method service.
     */
    var hostActivity: FragmentActivity? = null
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, compared by isRapidClick;
     * at 0, a click is accepted unless the device booted under 500 ms ago.
     */
    var lastClickTime = 0L
    var currentScreen = ScreenType.MAIN
    @JvmField var region: CountryCode? = null
    @JvmField var isLoading = false
    @JvmField var ratio = 0.0
    @JvmField var filter: Currency? = null
    @JvmField var title = ""
    @JvmField var subtitle = ""
    @JvmField var period = RecurrenceInterval.MONTHLY
    /** The plan's start date as typed; the main screen clears it when the input closes. */
    @JvmField var startDate = ""

    // The plan form's state under the names the plan screen hands it back by: the plan's name,
    // whether it has a price, the price, its currency and its cycle.
    var planName: String
        get() = subtitle
        set(value) { subtitle = value }
    /**
     * Shares its storage with isLoading, so setting either one changes both.
     */
    var isDiscountActive: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    var discountRatio: Double
        get() = ratio
        set(value) { ratio = value }
    var currencySymbol: Currency?
        get() = filter
        set(value) { filter = value }
    var billingCycle: RecurrenceInterval
        get() = period
        set(value) { period = value }

    /**
     * Built while this fragment is constructed, before onAttach and onCreateView, so it can only
     * use hostActivity and binding once those have run.
     */
    @JvmField
    val helper = NewServiceHelper(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity.
        hostActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written by onSaveInstanceState, so a dialog recreated after a configuration
        // change or process restore closes at once.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val newServiceBinding = NewServiceBinding
            .inflate(inflater, container, false)
        binding = newServiceBinding
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "NewServiceFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // For example, a 1080 px wide display with a 64 px margin gives a 1016 px container.
        val width = (displayMetrics.widthPixels
                - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin))

        val params = binding.newServiceContainer.layoutParams
        params.width = width
        binding.newServiceContainer.layoutParams = params

        // Start on the main screen, kept on the back stack so later screens can pop back to it
        val mainFragment = NewServiceFragment2(serviceInfo, presetRegion, scope, helper)
        childFragmentManager.commit {
            setReorderingAllowed(true)
            // The first pair animates entering and leaving screens; the second pair plays when the
            // back stack is popped.
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            replace(R.id.new_service_container, mainFragment)
            // showMainScreen pops to this name with flag 0, which removes the screens above it but
            // keeps this entry.
            addToBackStack("NewServiceMainFragment")
        }
        currentScreen = ScreenType.MAIN
        dialog?.setOnKeyListener(DialogBackKeyListener(this, 2))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither the back key nor outside touches cancel the dialog directly; back presses reach
        // the key listener set in onViewCreated.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
