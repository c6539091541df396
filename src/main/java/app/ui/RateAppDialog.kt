/*
 * Shows a rate-the-app dialog and records its outcome in Firebase analytics. While the view is
 * being built it requests an in-app review flow and hands the shared ReviewInfo holder to the rate
 * button's listener. The rated flag is set by the confirm button and read in onDismiss, which logs
 * a cancellation event when it is still false. Saving instance state marks the dialog to close
 * itself on recreation, and back press or an outside touch can't cancel it.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.drawer.ActionCallback
import app.drawer.AuthTaskListener
import app.ui.common.autoCleared
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.RateAppBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlin.jvm.internal.Ref

/**
 * Popup shown to the user to rate the app
 *
 */

class RateAppDialog(
    val callback: ActionCallback? = null
) : androidx.fragment.app.o_2() {

    /**
     * The binding is auto-cleared, so it may only be used between onCreateView and the destruction
     * of the view.
     */
    private var binding: RateAppBinding by autoCleared()
    var rated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any saved state always carries auto_dismiss true, so a recreated dialog closes right
        // away instead of showing again.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.rate_app, container, false)
        // Reset for each new view so that an earlier confirmation can't suppress the cancellation
        // event.
        rated = false
        // Window styling uses safe calls, so each step is skipped when no dialog or window exists
        // yet. The steps set the frame background, a dim of 0.32, no title bar and the
        // DialogAnimation style.
        this.dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame);
        this.dialog?.window?.setDimAmount(0.32f)
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        this.dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // The review request starts as soon as the view is built. Its empty Ref holder is given to
        // both the completion listener and the rate button's listener, so both work on the same
        // slot.
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        val reviewInfo: Ref.ObjectRef<ReviewInfo> = Ref.ObjectRef()
        request.addOnCompleteListener(AuthTaskListener(reviewInfo, 1))

        // This button only closes the dialog, leaving rated false, so onDismiss logs a
        // cancellation.
        binding.tag.setOnClickListener { dismiss() }
        // rated must be set before dismiss because onDismiss reads it.
        binding.groups.setOnClickListener {
            rated = true
            Firebase.analytics.logEvent("rates_app_ok", ParametersBuilder().bundle)
            dismiss()
        }
        // Rate: the store page once rated, else the in-app review (ActionClickListener kind 4).
        binding.filter.setOnClickListener(ActionClickListener(4, this, reviewInfo, manager))
        return binding.root
    }

    /**
     * Clears the activity's incomeDialog reference when the view goes away. The cast throws if the
     * host activity isn't a MainActivity.
     */
    override fun onDestroyView() {
        (requireActivity() as MainActivity).incomeDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val className = "MainActivity"
        val screenName = "RateAppFragment"
        // Every resume logs a screen view with the fixed screen and class names.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Width is the screen width minus a margin; for example, a 1080 px screen and a 96 px
        // margin give a 984 px container.
        val width =
            displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val params = binding.container.layoutParams
        params.width = width
        binding.container.layoutParams = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both flags off, only the dialog's own buttons close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from showing, such as one thrown after the host saved its state, is
        // swallowed, and the dialog simply does not appear.
        try {
            super.show(manager, tag)
        } catch (_: Exception) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This is reached on every dismissal, so a close without confirming counts as a
        // cancellation.
        if (!rated) {
            Firebase.analytics.logEvent("rates_app_cancelled", ParametersBuilder().bundle)
        }
        super.onDismiss(dialog)
    }

}
