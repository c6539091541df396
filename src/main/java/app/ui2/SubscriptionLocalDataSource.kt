package app.ui2

import app.dao.SubscriptionDao
import app.dao.SubscriptionIntervalWriteCallable
import app.dao.SubscriptionWriteCallable
import app.repository.SubscriptionQueries
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionInterval
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The subscription repository's inserts that return the new row id, in the form the save
 * coroutines call them: each runs its DAO task right away, so callers switch to [ioDispatcher]
 * first.
 */
class SubscriptionLocalDataSource(dao: SubscriptionDao) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val subscriptionDao = SubscriptionInserter(dao)
    val subscriptionIntervalDao = IntervalInserter(dao)

    /** Inserts a subscription and returns its id. */
    class SubscriptionInserter(private val dao: SubscriptionDao) {
        fun insert(subscription: Subscription): Long = SubscriptionWriteCallable(dao, subscription, 0).call() as Long
    }

    /** Inserts a price interval and returns its id. */
    class IntervalInserter(private val dao: SubscriptionDao) {
        fun insert(interval: SubscriptionInterval): Long = SubscriptionIntervalWriteCallable(dao, interval, 0).call() as Long
    }
}

/** The repository's DAO as the save coroutines' data source. */
val SubscriptionQueries.localDataSource: SubscriptionLocalDataSource
    get() = SubscriptionLocalDataSource(dao)

/**
 * Writes every column of a stored subscription: the repository runs the DAO's full update under
 * the name insertSubscription.
 */
suspend fun SubscriptionQueries.updateSubscription(subscription: Subscription) {
    insertSubscription(subscription)
}
