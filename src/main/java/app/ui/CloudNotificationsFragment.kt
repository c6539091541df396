/*
 * Shows the notifications for one subscription as a full-screen dialog. The list is fed by the
 * view model's notifications LiveData, and the toolbar action deletes them all. The view model is
 * built lazily from viewModelFactory, which must be set before the view model is first read. Every
 * saved state carries a dismiss flag, so an instance recreated without a subscriptionId closes
 * itself in onCreate.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.advices.CommonUtils
import app.di.ScreenFragment
import app.ui.common.autoCleared
import com.garsanor.subx.R
import app.databinding.CloudNotificationsBinding as CloudNotificationsFragmentBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.launch

class CloudNotificationsFragment(private val subscriptionId: Long?) : androidx.fragment.app.o_2(), ScreenFragment {
    /**
     * Stays null unless assigned from outside; the viewModels lambda force-unwraps it, so it must
     * be set before the view model is first read.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    private val viewModel by viewModels<CloudNotificationsViewModel>{
        viewModelFactory!!
    }

    /** The view model, for the dialog listeners written in Java. */
    fun getNotificationsViewModel(): CloudNotificationsViewModel = viewModel

    /**
     * Holds the elapsedRealtime milliseconds of the last toolbar action.
     */
    var lastActionTime: Long = 0

    /**
     * Used when the fragment is recreated by the system; subscriptionId is then null.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState writes this flag on every save, so any restored instance dismisses
        // at once. A null bundle (first creation) reads as false.
        if (savedInstanceState?.getBoolean(AUTO_DISMISS, false) ?: false) {
            dismiss()
        }

        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogGreyNavBar)
    }

    private var binding: CloudNotificationsFragmentBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.cloud_notifications_fragment,
            container, false)

        // Mode 0 holds until the first list emission arrives.
        binding.mode = 0

        binding.toolbar.setNavigationOnClickListener {
            CommonUtils.hideKeyboard(activity)
            dismiss()
        }

        // Any menu item runs saveJob and reports the click as consumed.
        binding.toolbar.setOnMenuItemClickListener {
            saveJob()
            true
        }

        // A restored instance has no subscriptionId and is dismissed in onCreate, so it shows no
        // list.
        if (subscriptionId == null) {
            return binding.root
        }

        val adapter = CloudNotificationsAdapter(
            subscriptionId!!
        )

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // Tied to viewLifecycleOwner, so emissions reach only the current view's binding.
        viewModel.notifications.observe(viewLifecycleOwner, Observer<Any?> {
                // The list shows once it holds a notification (the binding hides it at 0).
                binding.mode = (it as List<*>?)?.size ?: 0
                // invalidateAll makes the binding re-evaluate with the new mode before the adapter
                // gets the same list. A null emission gives mode 0 and submitList(null).
                binding.invalidateAll()
                adapter.submitList(it as List<Any?>?)
            })

        return binding.root
    }

    private fun saveJob() {
        lastActionTime = SystemClock.elapsedRealtime()
        // The toolbar's only item deletes every notification.
        val model = viewModel
        // Runs in the view model's scope, so the delete outlives the dialog and is cancelled only
        // when the view model is cleared.
        model.viewModelScope.launch { model.cloudNotificationsRepository.dao.deleteAll() }
    }

    override fun onResume() : Unit {
        super.onResume()

        // The root view must be focusable and focused for the key listener below to receive
        // events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Any back key event, whatever its action, hides the keyboard and dismisses; other keys
        // return false and pass on.
        view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                CommonUtils.hideKeyboard(activity)
                dismiss()
                true
            }
            else false
        }

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "NotificationsFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(AUTO_DISMISS, true)
    }

    /**
     * Sizes the dialog window to match parent both ways and sets its animations; both steps are
     * skipped when there is no dialog or window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.attributes?.windowAnimations =
            R.style.CustomSubFragmentDialogAnimation
    }

    companion object {
        private const val AUTO_DISMISS = "auto_dismiss"

        /** The delegated binding property, as the Java listeners read it. */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = arrayOf(CloudNotificationsFragment::binding)
    }
}
