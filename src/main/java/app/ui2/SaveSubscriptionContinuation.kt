/*
 * Creates a new subscription and its dependent rows, queuing a cloud-sync insert for each row
 * written. The subscription id generated by the first insert becomes the foreign key of every
 * label link, interval or price, so that insert must come first. Recurrent subscriptions get
 * intervals and all other kinds get prices. Afterwards it hands any preset plan and preset
 * subscription to the activity's deep-link handler and closes the dialog, which also closes on any
 * exception.
 */
package app.ui2

import app.tasks.TaskAwaiter
import com.garsanor.subx.MainActivity
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PriceItemMapper
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionIntervalMapper
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionLabel
import kotlinx.coroutines.withContext

class SaveSubscriptionContinuation(
    val viewModel: SubscriptionEditViewModel,
    val subscription: Subscription,
    val host: CustomSubViewBinder
) {
    suspend fun run() {
        try {
            // 1. Insertar suscripción y encolar para sync
            val localDataSource = viewModel.subscriptionRepository.localDataSource
            // The DAO insert runs on the data source's IO dispatcher and returns the new row id
            // used for every later row and sync key.
            val newId = withContext(localDataSource.ioDispatcher) {
                localDataSource.subscriptionDao.insert(subscription)
            }
            viewModel.cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.SUBSCRIPTION, newId.toString())

            // 2. Insertar etiquetas si hay
            viewModel.presetList?.let { labels ->
                if (labels.isNotEmpty()) {
                    val labelRelations = labels.map { label ->
                        SubscriptionLabel(newId, label.labelId)
                    }
                    viewModel.subscriptionRepository.insertSubscriptionLabels(labelRelations)
                    // Link rows have no id of their own, so the sync key joins both ids:
                    // subscription 42 and label 7 give "42_7".
                    labelRelations.forEach { rel ->
                        viewModel.cloudSyncQueuer?.enqueueCloudSync(
                            OperationType.INSERT,
                            EntityType.SUBSCRIPTION_LABEL,
                            "${rel.subscriptionId}_${rel.labelId}"
                        )
                    }
                }
            }

            // 3. Insertar precios o intervalos según kind
            if (viewModel.subscriptionKind == SubscriptionKind.RECURRENT) {
                // Intervals are written only when there are two or more; a list of one leaves no
                // interval rows.
                viewModel.subscriptionIntervals?.let { intervals ->
                    if (intervals.size > 1) {
                        intervals.map {
                            SubscriptionIntervalMapper.toSubscriptionInterval(it)
                        }.forEach { interval ->
                            interval.subscriptionFKId = newId
                            // Each interval is inserted separately, in list order, and its
                            // returned id keys its sync entry.
                            val intervalId = withContext(localDataSource.ioDispatcher) {
                                localDataSource.subscriptionIntervalDao.insert(interval)
                            }
                            viewModel.cloudSyncQueuer?.enqueueCloudSync(
                                OperationType.INSERT,
                                EntityType.SUBSCRIPTION_INTERVAL,
                                intervalId.toString()
                            )
                        }
                    }
                }
            } else {
                viewModel.subscriptionPrices?.let { prices ->
                    if (prices.isNotEmpty()) {
                        prices.map { PriceItemMapper.toSubscriptionPrice(it) }
                            .forEach { price ->
                                price.subscriptionFKId = newId
                                price.position = null
                                // Prices go through the repository, one per item, and each
                                // returned id keys its sync entry.
                                val priceId = viewModel.subscriptionRepository.insertPrice(price)
                                viewModel.cloudSyncQueuer?.enqueueCloudSync(
                                    OperationType.INSERT,
                                    EntityType.SUBSCRIPTION_PRICE,
                                    priceId.toString()
                                )
                            }
                    }
                }
            }

            // 4. Procesar el PresetPlan si aplica
            val planId = subscription.presetPlanFKId
            if (planId != null) {
                // requireActivity throws when the fragment is detached; that lands in the catch
                // below, which still closes the dialog.
                TaskAwaiter.awaitPresetPlan((host.fragment.requireActivity() as MainActivity).deepLinkHandler, planId)
            }

            // 5. Procesar la suscripción predefinida si aplica
            viewModel.defaultSettings?.let { settings ->
                val presetId = settings.presetSubscriptionId
                (host.fragment.requireActivity() as MainActivity).deepLinkHandler.schedulePresetStats(presetId)
            }

            // 6. Cerrar el diálogo
            host.dismissDialog()

        } catch (e: Exception) {
            // Rows inserted before a failure are not removed here; the dialog closes either way.
            host.dismissDialog()
        }
    }
}
