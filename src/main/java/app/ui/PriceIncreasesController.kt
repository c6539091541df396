package app.ui

import app.advices.DefaultSubFragment as FoldState
import app.ui.ExchangeRateCompanion as SubscriptionOrder
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.garsanor.subx.vo.SystemParameter

class PriceIncreasesController constructor(val fragment: PriceIncreasesFragment) {

    /**
     * An empty list leaves the fold state unchanged. In UNFOLD, folding happens only once every
     * item is expanded. Otherwise, unfolding happens only once none are expanded.
     */
    fun updateFoldState() {
        val adapter = fragment.binding.list.adapter as PriceIncreasesAdapter
        if (adapter.currentList.size != 0) {
            when (fragment.foldState) {
                FoldState.UNFOLD ->
                    if (adapter.currentList.size == adapter.expandedPositions.size)
                        fragment.foldCards()

                else ->
                    if (adapter.expandedPositions.isEmpty())
                        fragment.unfoldCards()
            }
        }
    }

    fun isThrottled(): Boolean {
        var throttle = false
        val currentClickTime = SystemClock.elapsedRealtime()
        // A throttled click does not move lastClickTime. Clicks at 1000, 1300 and 1500 ms give
        // pass, throttled, pass.
        if (currentClickTime - fragment.lastClickTime >= 500) // Distinct slow clicks. Debounce fast clicks.
            fragment.lastClickTime = SystemClock.elapsedRealtime()
        else
            throttle = true

        return throttle
    }

    fun setMonthlyFilter(isChecked: Boolean) {
        // Each setter launches work only when the requested value differs from the current input
        // value.
        if (isChecked != fragment.viewModel.pendingIncreasesOnInput.value) {
            fragment.viewModel.viewModelScope.launch {
                FilterMySubscriptionsJob(fragment.viewModel, isChecked)()
            }
        }
    }

    fun setSelectedFilter(order: SubscriptionOrder) {
        if (order != fragment.viewModel.orderByInput.value) {
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.systemParameters.updateSystemParameter(SystemParameter("PRICE_INCREASES_ORDER_BY", order.value.toString()))
            }
        }
    }

    fun setCompactMode(isCompact: Boolean) {
        if (isCompact != fragment.viewModel.plansInput.value) {
            fragment.viewModel.viewModelScope.launch {
                PendingIncreasesToggleJob(fragment.viewModel, isCompact)()
            }
        }
    }
}
