package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the preset-based home sections: the services picked for the user and the plans' price
 * changes. Launched (and restarted) in the view model scope.
 */
class ServiceLoadTask(val viewModel: OverviewViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadPlansCoroutine(viewModel)()
        LoadUpgradeOptionsCoroutine(viewModel)()
        viewModel.presetsLoaded = true
    }
}
