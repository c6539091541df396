package app.ui2

import android.util.Log
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations

/**
 * Saves the item's subscription or income and queues a cloud sync update for it.
 *
 * [SubscriptionsViewModel.isUpdating] is set before saving and cleared only when saving fails.
 */
suspend fun SubscriptionsViewModel.updateNotify(
    item: SubscriptionIncomeWithRelations
) {
    try {
        isUpdating = true
        // Any type other than SUBSCRIPTION is saved as an income, so item.income must then be
        // non-null. If it is null, the catch below resets isUpdating.
        if (item.type == ItemType2.SUBSCRIPTION) {
            subscriptionRepository.updateSubscription(item.subscription!!)
            // The sync is queued only after the save returns without throwing.
            currentUser?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.SUBSCRIPTION,
                item.subscription!!.subscriptionId.toString()
            )
        } else {
            incomeRepository.updateIncome(item.income!!)
            currentUser?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.INCOME,
                item.income!!.incomeId.toString()
            )
        }
    } catch (e: Exception) {
        isUpdating = false
        // A cancelled save stays cancelled; any other failure is logged, as the callers launch
        // this on viewModelScope with no handler, where a rethrow would end the app.
        if (e is kotlinx.coroutines.CancellationException) throw e
        Log.e("SubscriptionsViewModel", "Error saving the item", e)
    }
}
