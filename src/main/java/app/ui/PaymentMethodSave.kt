/*
 * Saves a payment method through a PaymentMethodSaveTask and queues a cloud INSERT keyed by the
 * returned number, if a queuer exists. A SQLiteConstraintException instead reports the duplicate
 * name to the listener and removes the empty entry with that name.
 */
package app.ui

import android.database.sqlite.SQLiteConstraintException
import app.dao.PaymentMethodSaveTask
import id.c0_2
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod

class PaymentMethodSave(
    private val viewModel: PaymentListViewModel,
    private val paymentMethod: PaymentMethod,
    private val listener: PaymentMethodItemListener,
) {

  suspend fun save() {
    try {
      val repository = viewModel.paymentMethodRepository
      val dao = repository.paymentMethodDao
      val nextId: Long = (c0_2.y(dao.database, PaymentMethodSaveTask(dao, paymentMethod, 1)) as Number).toLong()
      viewModel.cloudSyncQueuer?.enqueueCloudSync(
          OperationType.INSERT,
          EntityType.PAYMENT_METHOD,
          "$nextId"
      )
    } catch (e: SQLiteConstraintException) {
      listener.onDuplicate(paymentMethod.name)
      viewModel.removeEmptyPaymentMethod(paymentMethod.name)
    }
  }
}
