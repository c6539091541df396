package app.ui2

import app.repository.IncomeRepository
import app.repository.SubscriptionQueries
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.IncomeWithRelations

/**
 * The entries paid with a payment method, in the form the payment method screens call them: each
 * hands on to the repository's own query.
 */

/** The subscriptions paid with the payment method [paymentMethodId]. */
fun SubscriptionQueries.getSubscriptionsByPaymentMethodId(paymentMethodId: Long): List<BillGenerator> =
    getSubscriptionsByPaymentMethod(paymentMethodId).filterIsInstance<BillGenerator>()

/** The incomes paid with the payment method [paymentMethodId]. */
fun IncomeRepository.getIncomesByPaymentMethodId(paymentMethodId: Long): List<IncomeWithRelations> =
    getIncomesByPaymentMethod(paymentMethodId)
