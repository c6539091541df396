/*
 * Saves a new payment method and queues its insert for cloud sync; when the database rejects it
 * with a constraint violation, it shows a duplicate-name error and removes the placeholder entry
 * for that name instead.
 */
package app.ui2

import android.database.sqlite.SQLiteConstraintException
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod
import app.dao.PaymentMethodSaveTask
import id.c0_2

internal class PaymentMethodInserter(
    private val repository: PaymentMethodsViewModel,
    private val paymentMethod: PaymentMethod,
    private val store: AddPaymentMethodActions,
) {
    suspend fun run() {
        try {
            val paymentMethodDao = repository.paymentMethodRepository.paymentMethodDao
            // The DAO's database and a save task for the method are passed to c0_2.y, whose result
            // is queued as the new row's id.
            val newPaymentMethodId = c0_2.y(paymentMethodDao.database, PaymentMethodSaveTask(paymentMethodDao, paymentMethod, 1))
            repository.cloudSyncQueuer?.enqueueCloudSync(
                OperationType.INSERT,
                EntityType.PAYMENT_METHOD,
                newPaymentMethodId.toString()
            )
        } catch (e: SQLiteConstraintException) {
            store.showDuplicateError(paymentMethod.name)
            repository.removeNewMethodPlaceholder(paymentMethod.name)
        }
    }
}
