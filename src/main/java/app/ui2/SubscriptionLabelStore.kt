package app.ui2

import app.dao.LabelWriteCallable
import app.repository.SubscriptionQueries
import com.garsanor.subx.vo.SubscriptionLabel
import id.c0_2

/**
 * The subscription-label link rows, as LabelSyncTask writes them: inserts go through the
 * repository, deletes through the DAO's link delete adapter (LabelWriteCallable kind 7).
 */
class SubscriptionLabelStore(private val repository: SubscriptionQueries) {

    suspend fun insertAll(links: List<SubscriptionLabel>) {
        repository.insertSubscriptionLabels(links)
    }

    suspend fun deleteAll(links: List<SubscriptionLabel>) {
        c0_2.y(repository.dao.database, LabelWriteCallable(repository.dao, links, 7))
    }
}
