package app.ui

import app.ui2.AddLabelPresenter
import app.ui2.AddPaymentMethodPresenter
import app.ui2.CallbackHolder
import app.ui2.LabelAdapterHolder
import app.ui2.LabelListAdapter
import app.ui2.PaymentMethodAdapter
import app.ui2.SubscriptionsViewModel
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SystemParameter

/*
 * What the row and time picker listeners of [ActionClickListener] call on the label and payment
 * method lists, their view models and the reminder screen's view model.
 */

/** Saves a label of the manage list under its new name and queues its cloud update. */
suspend fun LabelViewModel.updateLabel(label: Label) {
    labelRepository.labelDao.updateLabels(listOf(label))
    cloudSyncQueuer?.enqueueCloudSync(OperationType.UPDATE, EntityType.LABEL, label.labelId.toString())
}

/** Rebinds the manage list's rows once a rename is saved. */
fun LabelPanelHelper.refreshLabels() {
    host.binding17.recyclerList.adapter?.notifyDataSetChanged()
}

/** Rebinds the manage list's rows once a rename is saved. */
fun PaymentMethodsViewHelper.refreshPaymentMethods() {
    fragment.binding.managePaymentMethodList.adapter?.notifyDataSetChanged()
}

/** Rebinds the add-label list's rows once a rename is saved. */
fun AddLabelPresenter.refreshLabels() {
    fragment.binding52.addLabelList.adapter?.notifyDataSetChanged()
}

/** Rebinds the payment method list's rows once a rename is saved. */
fun AddPaymentMethodPresenter.refreshItems() {
    fragment.binding.addPaymentMethodList.adapter?.notifyDataSetChanged()
}

/** The label list's adapter, whose edit marker the cancel handler clears. */
val LabelAdapterHolder.editCategoryState: LabelListAdapter get() = adapter

/** The name of the label row being edited, null when none is. */
var LabelListAdapter.editedItem: String?
    get() = editingName
    set(value) {
        editingName = value
    }

/** The payment method list's adapter, whose edit marker the cancel handler clears. */
val CallbackHolder.input: PaymentMethodAdapter get() = callback

/** The name of the payment method row being edited, null when none is. */
var PaymentMethodAdapter.editedItem: String?
    get() = selectedName
    set(value) {
        selectedName = value
    }

/** Replaces the stored reminder time ("HH:mm"). */
suspend fun SubscriptionsViewModel.updateRemindTime(time: String) {
    systemParameterRepository.updateSystemParameter(SystemParameter("NOTIFICATIONS_TIME", time))
}

/** Stores the first reminder time ("HH:mm"). */
suspend fun SubscriptionsViewModel.insertRemindTime(time: String) {
    systemParameterRepository.insertSystemParameter(SystemParameter("NOTIFICATIONS_TIME", time))
}
