package app.ui2

import android.database.sqlite.SQLiteConstraintException
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.withContext

class SavePaymentMethodContinuation(val viewModel: PaymentMethodsViewModel, val paymentMethod: PaymentMethod, val presenter: AddPaymentMethodActions, val oldName: String) {
    suspend fun run() {
        try {
            val paymentMethodDao = viewModel.paymentMethodRepository.paymentMethodDao
            withContext(paymentMethodDao.ioDispatcher) {
                paymentMethodDao.update(paymentMethod)
            }
            
            // The update is queued for sync only after it succeeds. A constraint failure skips the
            // queue.
            viewModel.cloudSyncQueuer?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.PAYMENT_METHOD,
                paymentMethod.getPaymentMethodId().toString()
            )
            
            (presenter as AddPaymentMethodPresenter).notifyPaymentRenamed(oldName, paymentMethod.getName())
        } catch (e: SQLiteConstraintException) {
            val presenter = presenter as AddPaymentMethodPresenter
            presenter.showDuplicateError(paymentMethod.getName())
            // The rename is reported in reverse, from the attempted name back to oldName.
            presenter.notifyPaymentRenamed(paymentMethod.getName(), oldName)
        }
    }
}
