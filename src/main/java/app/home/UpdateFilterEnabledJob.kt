package app.home

import com.garsanor.subx.vo.SystemParameter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores whether the home news shows only news of the user's services ("true" or "false"). */
class UpdateFilterEnabledJob(val viewModel: OverviewViewModel, val enabled: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.systemParameterRepository.updateSystemParameter(
            SystemParameter("NEWS_FILTER_BY_MY_SUBSCRIPTIONS", enabled.toString()))
    }
}
