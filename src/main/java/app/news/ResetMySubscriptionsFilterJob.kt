/*
 * Stores the my-subscriptions filter setting as false. Any exception is swallowed, so a failed
 * write leaves nothing stored and raises no error.
 */
package app.news

import com.garsanor.subx.vo.SystemParameter

internal class ResetMySubscriptionsFilterJob(private val viewModel: NewsViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.repository.insertSystemParameter(
                SystemParameter("NEWS_FILTER_BY_MY_SUBSCRIPTIONS", "false"))
        } catch (e: Exception) {
            // Error resetting my subscriptions filter
        }
    }
}
