/*
 * Persists the sort order as its enum ordinal, so reordering SortOrder constants changes saved
 * meaning.
 */
package app.services

import com.garsanor.subx.vo.SystemParameter

suspend fun ServicesViewModel.saveOrderBy(orderBy: SortOrder) {
    systemParameterRepository.updateSystemParameter(SystemParameter("SERVICES_ORDER_BY", orderBy.ordinal.toString()))
}
