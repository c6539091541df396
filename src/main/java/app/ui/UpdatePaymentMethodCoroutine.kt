/*
 * Replaces a payment method row, then queues a cloud sync update keyed by its id; a constraint
 * violation shows the exists snackbar.
 */
package app.ui

import android.database.sqlite.SQLiteConstraintException
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType

class UpdatePaymentMethodCoroutine(
    private val viewModel: PaymentListViewModel,
    private val paymentMethod: PaymentMethod,
    private val itemListener: PaymentMethodItemListener
) {
    suspend fun run() {
        try {
            viewModel.paymentMethodRepository.paymentMethodDao.replaceAll(listOf(paymentMethod))
        } catch (ex: SQLiteConstraintException) {
            itemListener.showPaymentExistsSnackbar(paymentMethod.name)
            // Returning here means a rejected write is never queued for cloud sync.
            return
        }

        try {
            // When fabMenu is null, the safe call skips the sync request without an error.
            viewModel.fabMenu?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.PAYMENT_METHOD,
                paymentMethod.paymentMethodId.toString()
            )
        } catch (ex: SQLiteConstraintException) {
            itemListener.showPaymentExistsSnackbar(paymentMethod.name)
        }
    }
}
