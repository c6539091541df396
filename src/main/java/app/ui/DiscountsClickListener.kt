/*
 * Routes taps on the discounts screen to one action, chosen by the inputType fixed at
 * construction: closing the dialog, focusing the search field, opening the filter sheet or the
 * add-notification dialog, revealing the add-notification view, or turning on discount
 * notifications for the selected plan. Every branch first asks fragment.itemListener.isDebounced()
 * and does nothing when it returns true. The branches read and change the state of the fragment's
 * shared view model.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.launch

/** The screen's view model, under the getter name the handlers below call. */
private fun DiscountsFragment.getViewModel() = viewModel

/**
 * Click handlers of the discounts screen.
 */
class DiscountsClickListener(
    private val fragment: DiscountsFragment,
    private val inputType: Int
)  : View.OnClickListener  {
    override fun onClick(input: View) {
        // Values 0 to 5 each pick a branch, and any other value falls to the else branch, which
        // turns on notifications.
        when (inputType)  {
            0 -> {
                if (!fragment.itemListener.isDebounced()) {
                    // The dialog is nullable, so a fragment that has no dialog ignores this tap.
                    fragment.dialog?.dismiss()
                }
            }
            1 -> {
                if (!fragment.itemListener.isDebounced()) {
                    // Focus is requested first because showSoftInput acts on the view that has
                    // focus.
                    fragment.binding.searchInput.requestFocus()
                    val inputMethodManager = fragment.binding.searchInput.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.showSoftInput(
                        fragment.binding.searchInput, 0
                    )
                }
            }
            2 -> {
                if (!fragment.itemListener.isDebounced()) {
                    // Show the bottom sheet
                    val bottomSheetFragment = DiscountsFilterBottomSheet(
                        fragment.getViewModel().filterTab,
                        fragment.getViewModel().orderByLive.value as ExchangeRateCompanion?,
                        fragment.getViewModel().freeTrialOnLive.value as Boolean?,
                        fragment.getViewModel().subscriptionsSelectedLive.value as Boolean?,
                        fragment.itemListener
                    )
                    // If hostActivity or its fragment manager is null, the sheet is built but
                    // never shown.
                    fragment.hostActivity?.supportFragmentManager?.let {
                        bottomSheetFragment.show(
                            it,
                            "DiscountsFilterBottomSheet"
                        )
                    }
                }
            }
            3 -> {
                if (!fragment.itemListener.isDebounced()) {
                    // Passes null where branch 4 passes the view model's selectedSubscription.
                    val addDiscountNotificationFragment = AddDiscountNotificationFragment(
                        null,
                        fragment.itemListener
                    )
                    fragment.hostActivity?.supportFragmentManager?.let {
                        addDiscountNotificationFragment.show(
                            it,
                            "AddDiscountNotificationDialogFragment"
                        )
                    }
                }
            }
            4 -> {
                if (!fragment.itemListener.isDebounced()) {
                    val addDiscountNotificationFragment = AddDiscountNotificationFragment(
                        fragment.getViewModel().selectedSubscription,
                        fragment.itemListener
                    )
                    fragment.hostActivity?.supportFragmentManager?.let {
                        addDiscountNotificationFragment.show(
                            it,
                            "AddDiscountNotificationDialogFragment"
                        )
                    }
                }
            }
            5 -> {
                if (!fragment.itemListener.isDebounced()) {
                    fragment.itemListener.revealAddNotification()
                }
            }
            else -> {
                if (!fragment.itemListener.isDebounced()) {
                    // With no selected plan, the notification steps are skipped, but the selection
                    // is still cleared and the add-notification view is still revealed.
                    fragment.getViewModel().selectedPlan?.let {
                        // The topic name is built from the region id, so region id 42 gives
                        // "discount_42".
                        val topic = "discount_${it.presetRegion.presetRegionId}"
                        Firebase.messaging.subscribeToTopic(topic)

                        // The flag is set on the shared region object at once, before the launched
                        // coroutine runs.
                        it.presetRegion.notifyDiscounts = true
                        val viewModel = fragment.getViewModel()
                        // The region is captured in a local so that the coroutine works on this
                        // region even after selectedPlan is cleared below.
                        val presetRegion = it.presetRegion
                        viewModel.viewModelScope.launch {
                            NotifyDiscountsCoroutine(
                                viewModel,
                                presetRegion
                            ).run()
                        }
                        w8.l_2
                            .f(
                                fragment.binding.toolbar,
                                fragment.getString(R.string.DRAWER_DISCOUNTS_DISCOUNT_ENABLED)
                            )
                            .g()
                    }
                    // The selection is cleared right after the launch, so the next tap starts with
                    // no subscription or plan chosen.
                    fragment.getViewModel().selectedSubscription = null
                    fragment.getViewModel().selectedPlan = null
                    fragment.itemListener.revealAddNotification()
                }
            }
        }
    }
}
