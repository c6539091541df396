/*
 * Stores the category's value as a text system parameter, using a fallback when either is null.
 */
package app.services

import com.garsanor.subx.vo.Category
import com.garsanor.subx.vo.SystemParameter

suspend fun ServicesViewModel.saveCategoryFilter(category: Category?) {
    systemParameterRepository.updateSystemParameter(SystemParameter("SERVICES_FILTER_BY_CATEGORY", category?.`value`?.toString() ?: ""))
}
