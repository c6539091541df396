/*
 * Brings a subscription's stored label links in line with a chosen set of labels, inside a
 * coroutine. run compares the selection with the subscription's current labels. Through the view
 * model's DAO it deletes links for labels no longer chosen and inserts links for newly chosen
 * ones, and it queues a cloud sync entry for each changed link. An empty or null selection clears
 * every link. A selection holding any id of zero or below changes nothing.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.vo.BillGenerator
import kotlin.coroutines.cancellation.CancellationException

internal class LabelSyncTask(
    val labels: List<Label>?,
    val subscription: BillGenerator,
    val viewModel: LabelListViewModel
) {
    suspend fun run() {
        // Starts as the whole selection and is narrowed below to the labels not yet linked.
        var labelsIds = labels
        try {
            val selectedLabels = labelsIds
            if (!selectedLabels.isNullOrEmpty()) {
                // If even one selected id is zero or negative, this whole branch is skipped, so no
                // link is deleted or inserted.
                if (selectedLabels.all { it.labelId > 0L }) {
                    // Matching uses contains, so it depends on Label's equals. When the
                    // subscription's label list is null, both lists are null, nothing is deleted
                    // and every selected label is inserted.
                    val keptLabels = subscription.labels?.filter { selectedLabels.contains(it) }
                    val removedLabels = subscription.labels?.filter { !selectedLabels.contains(it) }

                    if (!keptLabels.isNullOrEmpty()) {
                        // Example: the subscription has labels 1 and 2 and the selection is 2 and
                        // 3. Then kept is [2], removed is [1] and this leaves [3], so link 1 is
                        // deleted and link 3 is inserted.
                        labelsIds = selectedLabels.filter { !keptLabels.contains(it) }
                    }

                    /* Remove labels for subscription not selected */
                    if (!removedLabels.isNullOrEmpty()) {
                        val deletedLinks = removedLabels.map {
                            SubscriptionLabel(
                                subscription.subscription.subscriptionId,
                                it.labelId
                            )
                        }
                        // Deletions run before insertions. Each link is logged under the key
                        // "subscriptionId_labelId", for example 5_3. No log is written when
                        // the sync queuer is null.
                        viewModel.subscriptionLabelDao.deleteAll(deletedLinks)
                        deletedLinks.forEach {
                            viewModel.syncQueuer?.enqueueCloudSync(
                                OperationType.DELETE,
                                EntityType.SUBSCRIPTION_LABEL,
                                "${it.subscriptionId}_${it.labelId}"
                            )
                        }
                    }

                    // This is the full selection when none of it was linked before.
                    val newLabels = labelsIds
                    if (!newLabels.isNullOrEmpty()) {
                        val dataToInsert = newLabels.map {
                            SubscriptionLabel(
                                subscription.subscription.subscriptionId,
                                it.labelId
                            )
                        }
                        // Insert log entries are queued only after insertAll returns, matching the
                        // delete order above.
                        viewModel.subscriptionLabelDao.insertAll(dataToInsert)
                        dataToInsert.forEach {
                            viewModel.syncQueuer?.enqueueCloudSync(
                                OperationType.INSERT,
                                EntityType.SUBSCRIPTION_LABEL,
                                "${it.subscriptionId}_${it.labelId}"
                            )
                        }
                    }
                }
            } else {
                // nothing selected: every label link of the subscription is removed
                val subscriptionLabels = subscription.labels
                if (!subscriptionLabels.isNullOrEmpty()) {
                    // One link is built per current label, using the same subscription id as in
                    // the branch above.
                    val deletedLinks = subscriptionLabels.map {
                        SubscriptionLabel(
                            subscription.subscription.subscriptionId,
                            it.labelId
                        )
                    }
                    viewModel.subscriptionLabelDao.deleteAll(deletedLinks)
                    deletedLinks.forEach {
                        viewModel.syncQueuer?.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.SUBSCRIPTION_LABEL,
                            "${it.subscriptionId}_${it.labelId}"
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the general catch below.
            throw e
        } catch (e: Exception) {
            // failures are reported and the sync stops
            e.printStackTrace()
        }
    }
}
