/*
 * Saves the sort order as the DEFAULT_ORDER_BY system parameter, stored as its value's text;
 * callers must be in a coroutine.
 */
package app.ui2

import com.garsanor.subx.vo.SortOrder
import com.garsanor.subx.vo.SystemParameter

internal suspend fun saveDefaultOrder(viewModel: SubscriptionsViewModel, order: SortOrder) {
    viewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter("DEFAULT_ORDER_BY", order.value.toString())
    )
}
