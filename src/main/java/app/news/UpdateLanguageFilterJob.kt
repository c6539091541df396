package app.news

import com.garsanor.subx.vo.SystemParameter

internal class UpdateLanguageFilterJob(private val viewModel: NewsViewModel, private val language: String?) {
    suspend operator fun invoke() {
        // A null language is saved as an empty string, and errors reach the caller.
        viewModel.repository.updateSystemParameter(
            SystemParameter("NEWS_FILTER_BY_LANGUAGE", language ?: ""))
    }
}
