package app.services

import com.garsanor.subx.vo.ServiceCategory
import com.garsanor.subx.vo.SystemParameter

suspend fun ServicesViewModel.saveCategoryFilter(category: ServiceCategory?) {
    // No category is stored as an empty value, so the setting is overwritten, not removed.
    systemParameterRepository.updateSystemParameter(SystemParameter("SERVICES_FILTER_BY_CATEGORY", category?.`value`?.toString() ?: ""))
}
