/*
 * Brings an income's stored label links in line with the chosen labels, recording each change for
 * cloud sync under the key "incomeId_labelId". When every selected label has a positive id, links
 * that are no longer chosen are deleted and new ones are inserted. An empty selection clears all
 * existing links. A selection containing any label with an id of 0 or less changes nothing. All
 * exceptions are caught and ignored, so a failed step leaves earlier steps applied.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType

class IncomeLabelSaver(private val selectedLabels: List<Label>, val income: IncomeWithRelations, val repository: LabelListViewModel) {
    suspend fun save() {
        try {
            // A selection with one unsaved label, for example ids [4, 0], falls through to the
            // else branch and returns unchanged.
            if (selectedLabels.isNotEmpty() && selectedLabels.all { it.labelId > 0 }) {
                val removeIncomeLabels = income.labels?.filter { !selectedLabels.contains(it) }
                val previousSelection = income.labels?.filter { selectedLabels.contains(it) }
                var addSelection = selectedLabels
                // A null or empty previous selection leaves addSelection as the full list, so
                // every chosen label is inserted.
                if (previousSelection?.isNotEmpty() == true) {
                    addSelection = selectedLabels.filter { !previousSelection.contains(it) }
                }
                if (removeIncomeLabels?.isNotEmpty() == true) {
                    val incomeLabels = removeIncomeLabels.map { IncomeLabel(income.income.incomeId, it.labelId) }
                    repository.incomeRepository.deleteIncomeLabels(incomeLabels)
                    incomeLabels.forEach {
                        // For income 7 and label 3, the queued key is "7_3".
                        repository.binding?.enqueueCloudSync(OperationType.DELETE, EntityType.INCOME_LABEL, "${it.incomeId}_${it.labelId}")
                    }
                }
                // Deletions have already run by this point, so a selection with nothing to add
                // still removes the links that were dropped.
                if (addSelection.isEmpty()) {
                    return
                }
                val incomeLabels = addSelection.map { IncomeLabel(income.income.incomeId, it.labelId) }
                repository.incomeRepository.insertIncomeLabels(incomeLabels)
                incomeLabels.forEach {
                    repository.binding?.enqueueCloudSync(OperationType.INSERT, EntityType.INCOME_LABEL, "${it.incomeId}_${it.labelId}")
                }
            } else {
                // existing labels are only cleared when nothing is selected
                if (selectedLabels.isNotEmpty() || income.labels.isNullOrEmpty()) {
                    return
                }
                val map = income.labels.map { IncomeLabel(income.income.incomeId, it.labelId) }
                repository.incomeRepository.deleteIncomeLabels(map)
                map.forEach {
                    repository.binding?.enqueueCloudSync(OperationType.DELETE, EntityType.INCOME_LABEL, "${it.incomeId}_${it.labelId}")
                }
            }
        } catch (e: Exception) {
            // errors are ignored
        }
    }
}
