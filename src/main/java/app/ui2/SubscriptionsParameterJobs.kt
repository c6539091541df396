package app.ui2

import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The jobs the subscriptions list launches when one of its stored settings is missing (the
 * default is stored) or, for the currency, when the default currency changes.
 */

/** Stores the default order, by name. */
class SortOrderParameterJob(private val viewModel: SubscriptionsViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DefaultOrderLoader(viewModel).run()
}

/** Stores the default period of the totals, monthly. */
class RecurrenceParameterJob(private val viewModel: SubscriptionsViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.systemParameterRepository.insertSystemParameter(
                SystemParameter("SUBSCRIPTIONS_PERIOD", RecurrenceInterval.MONTHLY.value.toString())
            )
        } catch (ignored: Exception) {
        }
    }
}

/** Stores the default mode, all items. */
class ModeParameterJob(private val viewModel: SubscriptionsViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSubscriptionListMode()
}

/** Stores the default of showing full prices. */
class PendingInfoParameterJob(private val viewModel: SubscriptionsViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showFullPriceTask(viewModel)
}

/** Shows the totals in the default currency, given by its name. */
class CurrencyCodeParameterJob(
    private val viewModel: SubscriptionsViewModel,
    private val code: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currency = withContext(Dispatchers.IO) {
            viewModel.currencyRepository.findByName(code)
        } ?: return
        viewModel.selectedCurrencyData.value = currency
    }
}

/** Stores the default of listing inactive items too, as the view model starts. */
class ShowInactiveParameterJob(private val viewModel: SubscriptionsViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.systemParameterRepository.insertSystemParameter(SystemParameter("SHOW_INACTIVE_SUBS", "true"))
}
