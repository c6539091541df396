/*
 * Stores the services sort order as a system parameter. The value is always NAME's ordinal, and
 * any exception is swallowed.
 */
package app.services

import com.garsanor.subx.vo.SystemParameter

/**
 * Must run in a coroutine. ServicesFragment2 launches it in the activity's lifecycleScope when the
 * view model emits SaveOrderByFilter.
 */
internal suspend fun saveOrderByFilter(viewModel: ServicesViewModel) {
    try {
        val sort: SortOrder = SortOrder.NAME
        val queryFromStringMapParameter =
            SystemParameter("SERVICES_ORDER_BY", sort.ordinal.toString())
        viewModel.systemParameterRepository.insertSystemParameter(queryFromStringMapParameter)
    } catch (e: Exception) { }
}
