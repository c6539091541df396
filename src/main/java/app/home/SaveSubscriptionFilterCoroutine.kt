/*
 * Stores the NEWS_FILTER_BY_MY_SUBSCRIPTIONS parameter as "false" through the repository; any
 * exception from the insert is caught and ignored, so callers never see a failure.
 */
package app.home

import com.garsanor.subx.vo.SystemParameter

/**
 * Saves the subscription filter preference.
 */
class SaveSubscriptionFilterCoroutine(
    val viewModel: OverviewViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            viewModel.systemParameterRepository.insertSystemParameter(
                SystemParameter(
                    "NEWS_FILTER_BY_MY_SUBSCRIPTIONS", "false"
                )
            )
        } catch (ex: Exception) {
        }
    }
}
