package app.drawer

import com.garsanor.subx.vo.SystemParameter

suspend fun recommendationsSeenCoroutine(viewModel: MainViewModel) {
    try {
        // Stores the flag as the string "true"; a failed write is dropped.
        viewModel.systemParameterRepository.insertSystemParameter(SystemParameter("RECOMMENDATIONS_SEEN", "true"))
    } catch (e: Exception) {
        // Failures are ignored
    }
}

/** Stores the recommendations-seen flag; Java callers launch it as a scope block. */
class RecommendationsSeenCoroutine(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = recommendationsSeenCoroutine(viewModel)
}
