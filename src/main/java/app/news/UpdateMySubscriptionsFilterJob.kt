package app.news

import com.garsanor.subx.vo.SystemParameter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateMySubscriptionsFilterJob(private val viewModel: NewsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    /** The form the filter callbacks launch in the view model's scope (completion is unused). */
    constructor(viewModel: NewsViewModel, enabled: Boolean, completion: Continuation<*>?) : this(viewModel, enabled)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Stored as "true" or "false", which toBoolean reads back; errors reach the caller.
        viewModel.repository.updateSystemParameter(
            SystemParameter("NEWS_FILTER_BY_MY_SUBSCRIPTIONS", enabled.toString()))
    }
}
