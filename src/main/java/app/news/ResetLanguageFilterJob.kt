/*
 * Stores the language filter setting as "default". Any exception is swallowed, so a failed write
 * leaves the setting missing and raises nothing.
 */
package app.news

import com.garsanor.subx.vo.SystemParameter

internal class ResetLanguageFilterJob(private val viewModel: NewsViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.repository.insertSystemParameter(
                SystemParameter("NEWS_FILTER_BY_LANGUAGE", "default"))
        } catch (e: Exception) {
            // Error resetting language filter
        }
    }
}
