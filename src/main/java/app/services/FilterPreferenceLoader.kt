package app.services

import com.garsanor.subx.vo.SystemParameter

class FilterPreferenceLoader(val viewModel: ServicesViewModel) {
    suspend fun load() {
        // A failure while resetting the category filter is ignored
        try {
            // Despite the name, this writes the category filter value rather than reading it.
            viewModel.systemParameterRepository.insertSystemParameter(
                SystemParameter(
                    "SERVICES_FILTER_BY_CATEGORY",
                    ""
                )
            )
        } catch (e: Exception) { }
    }
}
