package app.news

import com.garsanor.subx.vo.SystemParameter

internal class UpdateMySubscriptionsFilterJob(private val viewModel: NewsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // Stored as "true" or "false", which toBoolean reads back; errors reach the caller.
        viewModel.repository.updateSystemParameter(
            SystemParameter("NEWS_FILTER_BY_MY_SUBSCRIPTIONS", enabled.toString()))
    }
}
