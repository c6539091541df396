/*
 * Hosts the icon picker in a dialog: it sizes a container to the screen, then places a new
 * CustomSubIconsFragment inside it through the child fragment manager. The constructor arguments
 * and the shared helper are passed straight to that child. Back presses go to BackKeyListener,
 * because the dialog is made non-cancelable. When the fragment is recreated from saved state, it
 * dismisses itself at once instead of rebuilding the picker.
 */
package app.ui2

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garsanor.subx.R
import app.databinding.CustomSubIconsFragmentBinding
import com.garsanor.subx.vo.Icon
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.di.ScreenFragment
import app.ui.common.autoCleared

class CustomSubIconsDialogFragment(private val subscription: Icon? = null, private val iconsArg: CustomSubViewBinder? = null, private val dataArg: CustomIncomeRenderer? = null) : androidx.fragment.app.o_2(),
    ScreenFragment {

    /**
     * Must be assigned before viewModel is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: IconPickerViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView and read again in onViewCreated to size the container.
     */
    var binding by autoCleared<CustomSubIconsFragmentBinding>()
    var wasShown = false

    @JvmField
    var currentTab: IconScreen = IconScreen.MAIN
    var category: IconsCategoryTab = IconsCategoryTab.SERVICES
    @JvmField
    val helper = IconStatusHandler(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismiss when restored from saved state
        if (savedInstanceState?.getBoolean("auto_dismiss") == true) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomSubIconsFragmentBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame)
        dialog?.window?.setDimAmount(0.32f)
        // The window is configured before the view is returned, because Android accepts
        // requestFeature only before content is added to the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, with fixed screen name and class values.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "CustomSubIconsDialogFragment")
            param("screen_class", "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val outMetrics = DisplayMetrics()
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(outMetrics)
        val padW = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        // The width is the screen width minus the margin, e.g. 1080 − 64 = 1016 px. The height is
        // cut the same way and then capped, e.g. 2340 − 200 = 2140 becomes 1600 if that is the
        // maximum.
        val width = (outMetrics.widthPixels - padW)
        val padH = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_height_margin)
        var height = (outMetrics.heightPixels - padH)
        val maxDialogHeightPx = resources.getDimensionPixelSize(R.dimen.add_sub_dialog_max_height)
        if (height > maxDialogHeightPx) height = maxDialogHeightPx
        val snp = binding.customSubIconsFrameContainer.layoutParams
        snp.height = height
        snp.width = width
        binding.customSubIconsFrameContainer.layoutParams = snp

        childFragmentManager.beginTransaction().apply {
            // The four animations are enter, exit, pop-enter and pop-exit. Each onViewCreated adds
            // a fresh child and pushes it onto the back stack.
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            replace(R.id.custom_sub_icons_frame_container, CustomSubIconsFragment(subscription, iconsArg, dataArg, helper))
            addToBackStack("CustomSubIconsFragment")
            setReorderingAllowed(true)
            commit()
        }
        currentTab = IconScreen.MAIN
        // Key handling is installed after the child is committed. It is the only back path while
        // the dialog cannot be cancelled.
        dialog?.setOnKeyListener(BackKeyListener(this, 3))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Both back and outside touches are blocked, so closing relies on the key listener or
            // an explicit dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

}
