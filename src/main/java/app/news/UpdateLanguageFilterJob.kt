package app.news

import com.garsanor.subx.vo.SystemParameter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateLanguageFilterJob(private val viewModel: NewsViewModel, private val language: String?) : suspend (CoroutineScope) -> Unit {
    /** The form the filter callbacks launch in the view model's scope (completion is unused). */
    constructor(viewModel: NewsViewModel, language: String?, completion: Continuation<*>?) : this(viewModel, language)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null language is saved as an empty string, and errors reach the caller.
        viewModel.repository.updateSystemParameter(
            SystemParameter("NEWS_FILTER_BY_LANGUAGE", language ?: ""))
    }
}
