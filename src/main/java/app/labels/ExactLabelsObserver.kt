package app.labels

import androidx.lifecycle.viewModelScope
import app.services.SummaryLabelsUpdater
import app.ui2.AddLabelDialogFragment
import com.garsanor.subx.MainActivity
import com.garsanor.subx.vo.Label
import kotlinx.coroutines.launch

/**
 * Receives the labels found for the names chosen in the label dialog ([kind] 1, the only one
 * built). A stored subscription takes precedence over an income; only when neither exists are the
 * labels handed to the open forms and the summary. An empty result changes nothing and leaves the
 * dialog open.
 */
class ExactLabelsObserver(private val dialog: AddLabelDialogFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val labels = data as List<Label>
        if (labels.isEmpty()) return
        val subscription = dialog.subscription
        val income = dialog.income
        val viewModel = dialog.viewModel
        if (subscription != null) {
            viewModel.viewModelScope.launch(block = AssignSubscriptionLabelsCoroutine(labels, subscription, viewModel))
        } else if (income != null) {
            viewModel.viewModelScope.launch(block = AssignIncomeLabelsCoroutine(labels, income, viewModel))
        } else {
            dialog.labelsListener?.onLabelsSelected(labels)
            dialog.labelsCallback?.onLabelsSelected(labels)
            dialog.summaryCallbacks?.let {
                val fragment = it.fragment
                (fragment.requireActivity() as MainActivity).runOnUiThread(SummaryLabelsUpdater(fragment, labels, 0))
            }
        }
        dialog.closeHandler.close()
    }
}
