/*
 * Shows a full-screen dialog with a four-step stepper header above a child container. When the
 * view is created, a ServicesFragment is committed into that container as the first page.
 * onCreateView resets the shared view model's filter state. onViewCreated wires the toolbar and
 * stepper buttons to ServicesFilterClickListener, draws the stepper at SERVICES, and observes
 * view-model commands that persist filter defaults through the two save functions. updateStepper
 * restyles the header and slides the selection marker for a given step. A saved-state flag makes
 * any recreated instance dismiss itself instead of restoring.
 */
package app.services

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.o_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.databinding.ServicesBinding as ServicesFragmentBinding
import app.di.ScreenFragment
import app.ui.common.autoCleared
import app.ui.common.setIconImage
import app.ui.common.setRegionFlag
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * planId becomes the view model's selectedId in onCreateView. The service and plan arguments are
 * only stored.
 */
class ServicesFragment2  constructor(
    val planId: Long? = null,
    private val service: PresetSubscriptionWithRegionsAndPlans? = null,
    private val plan: PresetPlanWithRelations? = null
) : o_2(), ScreenFragment{

    /**
     * Must be injected before viewModel is first read in onCreateView, because the lazy viewModels
     * delegate builds the view model with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: ServicesViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onCreateView and read by onViewCreated and updateStepper, so updateStepper may
     * only run while this fragment's view exists.
     */
    var binding by autoCleared<ServicesFragmentBinding>()
    /**
     * Assigned in onAttach, so it is usable from then on; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: FragmentActivity

    // Time of the last handled click, used to ignore rapid repeated clicks
    var timestamp = 0L
    /**
     * Milliseconds given to each ObjectAnimator that slides the selection marker in updateStepper.
     */
    private val animationDuration = 300L
    @JvmField
    var currentStep = FlowStep.SERVICES
    /**
     * Built during field initialisation with this fragment, before any lifecycle callback runs.
     */
    @JvmField val navigator = ServicesNavigator(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity. Stored for the
        // navigator's keyboard and dialogs.
        hostActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle here always carries true, because onSaveInstanceState writes it
        // unconditionally. A recreated dialog therefore closes rather than showing a half-restored
        // flow. A fresh start has a null bundle, which gives false.
        val autoDismiss = savedInstanceState?.getBoolean(ARG_AUTO_DISMISS, false) ?: false
        if (autoDismiss) {
            dismiss()
        }
        // DialogFragment needs the style set before its dialog is created, so this stays in
        // onCreate; it still runs after dismiss.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val dataBinding = DataBindingUtil.inflate<ServicesFragmentBinding>(
            inflater,
            R.layout.services_fragment,
            container,
            false
        )
        binding = dataBinding
        // These defaults are reapplied on every view creation, so the flow always opens with
        // FILTER mode, POPULARITY sort, no category and no price-increase filter.
        viewModel.selectedId = planId
        viewModel.viewMode = FilterMode.FILTER
        viewModel.sortOrder = SortOrder.POPULARITY
        viewModel.categoryFilter = null
        viewModel.priceIncreasesOnly = false
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The root view takes focus so its key listener receives events. Enter on key-up returns
        // false and is left unhandled. Back on key-up returns true, so it is consumed here. Every
        // other key and every key-down returns false.
        view?.let{
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    false
                }
                else keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
            }
        }
        // Logs a screen_view analytics event on every resume, including returns from other
        // screens.
        val bundle = bundleOf("screen_name" to "ServicesFragment", "screen_class" to "MainActivity")
        Firebase.analytics.logEvent("screen_view", bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_AUTO_DISMISS, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Done here rather than in onCreate because the dialog's window exists only once the
        // dialog has been created.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
        // Throws ClassCastException if the host activity is not MainActivity.
        viewModel.pendingRequest = (requireActivity() as MainActivity).fabMenu
        // The toolbar closes the dialog; a stepper button goes back to its step once past it.
        binding.toolbar.setNavigationOnClickListener(ServicesFilterClickListener(this, 0))
        // Indexes 1 to 3 map to the services, regions and plans stepper buttons, in that order.
        binding.servicesStepperServicesButton.setOnClickListener(ServicesFilterClickListener(this, 1))
        binding.servicesStepperRegionsButton.setOnClickListener(ServicesFilterClickListener(this, 2))
        binding.servicesStepperPlansButton.setOnClickListener(ServicesFilterClickListener(this, 3))

        // Runs before the first page is shown.
        navigator.hideKeyboard()
        val navFragment = navigator.fragment
        // The four animations are enter, exit, pop-enter and pop-exit, in that order. Adding the
        // first page to the back stack means popping it also plays the slide-out.
        navFragment.childFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            replace(R.id.services_container, ServicesFragment(navigator, navFragment.planId))
            addToBackStack("ServicesServicesFragment")
        }
        // previousStep is null, so updateStepper skips the marker animation for SERVICES, and the
        // marker stays where the layout places it.
        updateStepper(navigator.fragment, null, FlowStep.SERVICES, null, null, null)
        navFragment.currentStep = FlowStep.SERVICES

        // Uses the activity's lifecycleScope, so a started save is not cancelled when this
        // dialog's view is destroyed. Commands other than the two save actions are ignored.
        viewModel.updates.observe(viewLifecycleOwner, Observer{ command ->
            when(command){
                is ActivityActions.SaveOrderByFilter
                    -> requireActivity().lifecycleScope.launch {
                    saveOrderByFilter(viewModel)
                }
                is ActivityActions.SavePriceIncreasesFilter
                    -> requireActivity().lifecycleScope.launch {
                    savePriceIncreasesFilter(viewModel)
                }
                else -> Unit
            }
        })
        dialog?.setOnKeyListener(SubscriptionDialogKeyListener(this))
    }


    companion object {
        /**
         * Key for the flag written in onSaveInstanceState and read in onCreate.
         */
        const val ARG_AUTO_DISMISS = "auto_dismiss"

        /**
         * Redraws the stepper for the given step. Lines and icons for steps up to and including it
         * get full alpha; later ones get 0.6. Buttons are enabled up to and including it, so the
         * finish button is enabled only at PLAN_LIST. Each value argument is used by one step
         * only: service at CURRENCY, region at PLAN, plan at PLAN_LIST. When that value is null,
         * the matching icon keeps whatever visibility it already had.
         */
        fun updateStepper(
            fragment: ServicesFragment2,
            previousStep: FlowStep?,
            step: FlowStep,
            service: PresetSubscriptionWithRegionsAndPlans? = null,
            region: PresetRegion? = null,
            plan: PresetPlanWithCurrency? = null
        ) {
            // Only sets alpha, enabled state and visibility. Lines and icons past the current step
            // are dimmed to 0.6, and their buttons are disabled. For example, at PLAN the regions
            // and plans lines are at 1.0 and the finish line is at 0.6. The services, regions and
            // plans buttons are enabled, while finish is disabled.
            when (step) {
                FlowStep.SERVICES -> {
                    fragment.binding.servicesStepperRegionsLine.alpha = 0.6f
                    fragment.binding.servicesStepperPlansLine.alpha = 0.6f
                    fragment.binding.servicesStepperFinishLine.alpha = 0.6f
                    fragment.binding.servicesStepperServicesIcon.alpha = 1.0f
                    fragment.binding.servicesStepperRegionsIcon.alpha = 0.6f
                    fragment.binding.servicesStepperPlansIcon.alpha = 0.6f
                    fragment.binding.servicesStepperFinishIcon.alpha = 0.6f
                    fragment.binding.servicesStepperServicesButton.isEnabled = true
                    fragment.binding.servicesStepperRegionsButton.isEnabled = false
                    fragment.binding.servicesStepperPlansButton.isEnabled = false
                    fragment.binding.servicesStepperFinishButton.isEnabled = false
                    fragment.binding.servicesStepperServicesIcon.visibility = View.VISIBLE
                    // Going back to SERVICES hides the chosen service image and shows the default
                    // services icon again.
                    fragment.binding.servicesImageHolderLayout.visibility = View.GONE
                    fragment.binding.servicesStepperRegionsIcon.visibility = View.VISIBLE
                    fragment.binding.servicesStepperRegionsIconValueImage.visibility = View.GONE
                    fragment.binding.servicesStepperPlansIcon.visibility = View.VISIBLE
                    fragment.binding.servicesStepperPlansIconValueText.visibility = View.GONE
                }
                FlowStep.CURRENCY -> {
                    fragment.binding.servicesStepperRegionsLine.alpha = 1.0f
                    fragment.binding.servicesStepperPlansLine.alpha = 0.6f
                    fragment.binding.servicesStepperFinishLine.alpha = 0.6f
                    fragment.binding.servicesStepperServicesIcon.alpha = 1.0f
                    fragment.binding.servicesStepperRegionsIcon.alpha = 1.0f
                    fragment.binding.servicesStepperPlansIcon.alpha = 0.6f
                    fragment.binding.servicesStepperFinishIcon.alpha = 0.6f
                    fragment.binding.servicesStepperServicesButton.isEnabled = true
                    fragment.binding.servicesStepperRegionsButton.isEnabled = true
                    fragment.binding.servicesStepperPlansButton.isEnabled = false
                    fragment.binding.servicesStepperFinishButton.isEnabled = false
                    fragment.binding.servicesStepperRegionsIcon.visibility = View.VISIBLE
                    fragment.binding.servicesStepperRegionsIconValueImage.visibility = View.GONE
                    fragment.binding.servicesStepperPlansIcon.visibility = View.VISIBLE
                    fragment.binding.servicesStepperPlansIconValueText.visibility = View.GONE
                    // Needs both a service and its icon. Otherwise the services icon keeps its
                    // current state, which can still be the image set on an earlier visit.
                    if (service?.icon != null) {
                        fragment.binding.servicesStepperServicesIcon.visibility = View.GONE
                        fragment.binding.servicesImageHolderLayout.visibility = View.VISIBLE

                        // Shapes other than ROUND and SQUARE keep whatever card radius was set
                        // before.
                        if (service.icon.iconShapeType == AvatarShape.ROUND) fragment.binding.servicesImageHolderLayout.radius = fragment.resources.getDimension(R.dimen.services_icon_card_radius_round)
                        else if (service.icon.iconShapeType == AvatarShape.SQUARE) fragment.binding.servicesImageHolderLayout.radius = fragment.resources.getDimension(R.dimen.services_icon_card_radius_square)

                        // The size and font arguments are passed as resource names in strings, not
                        // as resource ids.
                        fragment.binding.servicesStepperServicesIconValueImage.setIconImage(service.icon,"services_image_height_width","services_image_height_width", "icon_initials_font_size_small")
                    }
                }
                FlowStep.PLAN -> {
                    fragment.binding.servicesStepperRegionsLine.alpha = 1.0f
                    fragment.binding.servicesStepperPlansLine.alpha = 1.0f
                    fragment.binding.servicesStepperFinishLine.alpha = 0.6f
                    fragment.binding.servicesStepperServicesIcon.alpha = 1.0f
                    fragment.binding.servicesStepperRegionsIcon.alpha = 1.0f
                    fragment.binding.servicesStepperPlansIcon.alpha = 1.0f
                    fragment.binding.servicesStepperFinishIcon.alpha = 0.6f
                    fragment.binding.servicesStepperServicesButton.isEnabled = true
                    fragment.binding.servicesStepperRegionsButton.isEnabled = true
                    fragment.binding.servicesStepperPlansButton.isEnabled = true
                    fragment.binding.servicesStepperFinishButton.isEnabled = false
                    fragment.binding.servicesStepperPlansIcon.visibility = View.VISIBLE
                    fragment.binding.servicesStepperPlansIconValueText.visibility = View.GONE
                    // With a null region, the regions icon keeps its current visibility. The
                    // region image may therefore still show a flag from an earlier visit to this
                    // step.
                    if (region != null){
                        fragment.binding.servicesStepperRegionsIcon.visibility = View.GONE
                        fragment.binding.servicesStepperRegionsIconValueImage.visibility = View.VISIBLE
                        fragment.binding.servicesStepperRegionsIconValueImage.setRegionFlag(region.region)
                    }
                }
                FlowStep.PLAN_LIST -> {
                    fragment.binding.servicesStepperRegionsLine.alpha = 1.0f
                    fragment.binding.servicesStepperPlansLine.alpha = 1.0f
                    fragment.binding.servicesStepperFinishLine.alpha = 1.0f
                    fragment.binding.servicesStepperServicesIcon.alpha = 1.0f
                    fragment.binding.servicesStepperRegionsIcon.alpha = 1.0f
                    fragment.binding.servicesStepperPlansIcon.alpha = 1.0f
                    fragment.binding.servicesStepperFinishIcon.alpha = 1.0f
                    fragment.binding.servicesStepperServicesButton.isEnabled = true
                    fragment.binding.servicesStepperRegionsButton.isEnabled = true
                    fragment.binding.servicesStepperPlansButton.isEnabled = true
                    fragment.binding.servicesStepperFinishButton.isEnabled = true
                    // With a null plan, the plans icon and its text keep their current visibility
                    // and text.
                    if (plan != null){
                        fragment.binding.servicesStepperPlansIcon.visibility = View.GONE
                        fragment.binding.servicesStepperPlansIconValueText.visibility = View.VISIBLE
                        fragment.binding.servicesStepperPlansIconValueText.text = gd.n_2.r1(1, plan.presetPlan.name)
                    }

                }
                else -> {}
            }

            // This second pass only moves the marker. Its position comes from the x of the target
            // step's layout at the moment of the call.
            val duration = fragment.animationDuration
            when (step) {
                // The marker is shown and moved only when coming from another step. The initial
                // draw from onViewCreated skips this branch.
                FlowStep.SERVICES -> if (previousStep != null){
                    fragment.binding.ivSelection.visibility = View.VISIBLE
                    // Animates the "x" property, which calls setX on ivSelection, over
                    // animationDuration. Starting a new animator does not cancel one that is
                    // already running.
                    val animator = ObjectAnimator.ofFloat(fragment.binding.ivSelection, "x", fragment.binding.servicesStepperServicesLayout.x)
                    animator.duration = duration
                    animator.start()
                }
                FlowStep.CURRENCY -> {
                    fragment.binding.ivSelection.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofFloat(fragment.binding.ivSelection, "x", fragment.binding.servicesStepperRegionsLayout.x)
                    animator.duration = duration
                    animator.start()
                }
                FlowStep.PLAN -> {
                    fragment.binding.ivSelection.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofFloat(fragment.binding.ivSelection, "x", fragment.binding.servicesStepperPlansLayout.x)
                    animator.duration = duration
                    animator.start()
                }
                FlowStep.PLAN_LIST -> {
                    fragment.binding.ivSelection.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofFloat(fragment.binding.ivSelection, "x", fragment.binding.servicesStepperFinishLayout.x)
                    animator.duration = duration
                    animator.start()
                }
                else -> {}
            }

        }
    }
}
