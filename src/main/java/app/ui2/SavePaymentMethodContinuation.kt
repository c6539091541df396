/*
 * Saves an edited payment method, queues a cloud-sync update under its id, and tells the presenter
 * about the rename. If the save hits a database constraint violation, it instead shows a
 * duplicate-name error and reports the rename in reverse.
 */
package app.ui2

import android.database.sqlite.SQLiteConstraintException
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod
import app.dao.PaymentMethodSaveTask
import id.c0_2

class SavePaymentMethodContinuation(val viewModel: PaymentMethodsViewModel, val paymentMethod: PaymentMethod, val presenter: AddPaymentMethodActions, val oldName: String) {
    suspend fun run() {
        try {
            val paymentMethodDao = viewModel.paymentMethodRepository.paymentMethodDao
            c0_2.y(paymentMethodDao.database, PaymentMethodSaveTask(paymentMethodDao, paymentMethod, 0))
            
            // Reached only when the save did not throw, so a rejected name queues no sync; with no
            // queuer the sync is skipped.
            viewModel.cloudSyncQueuer?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.PAYMENT_METHOD,
                paymentMethod.paymentMethodId.toString()
            )
            
            (presenter as AddPaymentMethodPresenter).notifyPaymentRenamed(oldName, paymentMethod.name)
        } catch (e: SQLiteConstraintException) {
            val presenter = presenter as AddPaymentMethodPresenter
            presenter.showDuplicateError(paymentMethod.name)
            // Names are swapped compared with the success path, reporting a change from the
            // attempted name back to oldName.
            presenter.notifyPaymentRenamed(paymentMethod.name, oldName)
        }
    }
}

/** Renames [paymentMethod] from [oldName]: the save the payment method rows start. */
suspend fun PaymentMethodsViewModel.updatePaymentMethod(paymentMethod: PaymentMethod, presenter: AddPaymentMethodActions, oldName: String) =
    SavePaymentMethodContinuation(this, paymentMethod, presenter, oldName).run()
