package app.home

import com.garsanor.subx.vo.SystemParameter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the home news language filter; a null filter is saved as an empty string. */
class UpdateSearchQueryJob(val viewModel: OverviewViewModel, val query: String?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.systemParameterRepository.updateSystemParameter(
            SystemParameter("NEWS_FILTER_BY_LANGUAGE", query ?: ""))
    }
}
