/*
 * Removes a payment method and queues cloud-sync work for it and everything linked to it. Linked
 * subscriptions and incomes are looked up first. The method is then passed with a
 * PaymentMethodSaveTask to c0_2.y, followed by a DELETE sync for the method and an UPDATE sync for
 * each linked row.
 */
package app.ui2

import app.dao.PaymentMethodSaveTask
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.BillGenerator
import id.c0_2

suspend fun deletePaymentMethod(
    ctx: PaymentMethodsViewModel,
    victim: PaymentMethod,
    repo: AddPaymentMethodActions,
) {
    try {
        // Only BillGenerator results are kept. Both lookups run before the c0_2.y step, so the
        // links are read as they stood before it.
        val relatedSubscriptions = ctx.subscriptionRepository
            .getSubscriptionsByPaymentMethod(victim.paymentMethodId).filterIsInstance<BillGenerator>()
        val relatedIncomes = ctx.incomeRepository
            .getIncomesByPaymentMethod(victim.paymentMethodId)

        val dao = ctx.paymentMethodRepository.paymentMethodDao
        c0_2.y(dao.database, PaymentMethodSaveTask(dao, victim, 2))

        // With a null uiState, no sync of any kind is queued, but the earlier step has already
        // run.
        ctx.uiState?.enqueueCloudSync(
            OperationType.DELETE,
            EntityType.PAYMENT_METHOD,
            victim.paymentMethodId.toString(),
        )
        for (sub in relatedSubscriptions) {
            ctx.uiState?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.SUBSCRIPTION,
                sub.subscription.subscriptionId.toString(),
            )
        }
        for (inc in relatedIncomes) {
            ctx.uiState?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.INCOME,
                inc.income.incomeId.toString(),
            )
        }

        // Runs only if every earlier step succeeded, passing the old name with null as the second
        // argument.
        repo.notifyPaymentRenamed(victim.name, null)
    } catch (e: Exception) {
        // failures are ignored
    }
}
