/*
 * Carries out list, toolbar and filter actions on a DiscountsFragment for its drawer and sort
 * sheet. The fold check compares the adapter's expanded positions with its list, and the
 * add-notification item is revealed only while hidden. Clicks are debounced through the fragment's
 * lastEventTime. Each setter launches its action in the view model's scope only when the value
 * differs from the current live value.
 */
package app.ui

import app.advices.DefaultSubFragment as DiscountType
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import kotlinx.coroutines.launch

class DrawerController (private val outerClass: DiscountsFragment) {
    /** The discounts screen, as the click listener reads it. */
    val fragment get() = outerClass

    /** The discounts screen, as the sort sheet's click listener reads it. */
    @JvmField
    val host: DiscountsFragment = outerClass

    /**
     * Only a non-empty list changes. In UNFOLD state with every item expanded it calls foldCards;
     * otherwise, with none expanded, it calls unfoldCards.
     */
    fun updateFoldState() {
        val subscriptionsAdapter = outerClass.binding.discountsList.adapter as DiscountsAdapter
        if (subscriptionsAdapter.currentList.isEmpty() == false) {
            if (outerClass.foldState == DiscountType.UNFOLD) {
                if (subscriptionsAdapter.currentList.size == subscriptionsAdapter.expandedPositions.size) {
                    outerClass.foldCards()
                }
            } else if (subscriptionsAdapter.expandedPositions.isEmpty() == true) {
                outerClass.unfoldCards()
            }
        }
    }

    fun revealAddNotification() {
        val menu = outerClass.binding.toolbar.menu
        val menuItem = menu.findItem(R.id.discounts_add_notification)
        // Nothing happens if the item is already visible, so the card animates once per reveal.
        if (menuItem.isVisible == false) {
            menuItem.isVisible = true;

            //Animate EditableCard reveal
            val fromHeight = 0
            val toHeight = 0 + (outerClass.resources.getDimension(R.dimen.discounts_editable_card_max_height)).toInt()
            val expandHeightAnimation = HeightAnimation(outerClass, toHeight, fromHeight)
            expandHeightAnimation.duration = outerClass.debounceMs
            outerClass.binding.editableCard.startAnimation(expandHeightAnimation)
        }
    }

    fun isDebounced(): Boolean {
        // Only an accepted call moves lastEventTime. For example, after a call accepted at 1000
        // ms, a call at 1300 returns true, and a call at 1600 returns false and records 1600.
        if ((SystemClock.elapsedRealtime() - outerClass.lastEventTime) < 500L)
            return true
        else {
            outerClass.lastEventTime = SystemClock.elapsedRealtime()
            return false
        }
    }

    fun setAutoRenew(value: Boolean) {
        // A null live value differs from any new value, so it always launches. The same check
        // guards the two setters below.
        outerClass.viewModel.let { model ->
            if (value != model.subscriptionsSelectedLive.value) {
                outerClass.viewModel.viewModelScope.launch { SetFreeTrialFilterAction(outerClass.viewModel, value)() }
            }
        }
    }

    fun setNotifications(value: Boolean) {
        outerClass.viewModel.let { model ->
            if (value != model.freeTrialOnLive.value) {
                outerClass.viewModel.viewModelScope.launch { SetMyDiscountsFilterAction(outerClass.viewModel, value)() }
            }
        }
    }

    fun setSortOrder(value: ExchangeRateCompanion) {
        outerClass.viewModel.let { model ->
            if (value != model.orderByLive.value) {
                outerClass.viewModel.viewModelScope.launch { SaveDiscountsOrderCoroutine(outerClass.viewModel, value).run() }
            }
        }
    }
}
