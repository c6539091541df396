package app.ui2

import app.dao.NewsStatementTask
import app.dao.SubscriptionDao

/** Price writes of the subscription edit jobs. */
object SubscriptionUpdate {
    /** The statement that removes every price of one subscription; run it with execute(). */
    fun setPriceDeleted(dao: SubscriptionDao, subscriptionId: Long): NewsStatementTask =
        NewsStatementTask(dao, subscriptionId, 1)
}
