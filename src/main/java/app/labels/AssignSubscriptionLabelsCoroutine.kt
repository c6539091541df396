package app.labels

import app.ui2.LabelListViewModel
import app.ui2.LabelSyncTask
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Label
import kotlinx.coroutines.CoroutineScope

/**
 * Gives [subscription] exactly the chosen [labels]: links of labels not chosen are deleted and new
 * ones inserted. A null or empty selection removes every label of the subscription.
 */
class AssignSubscriptionLabelsCoroutine(
    private val labels: List<Label>?,
    private val subscription: BillGenerator,
    private val viewModel: LabelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LabelSyncTask(labels, subscription, viewModel).run()
}
