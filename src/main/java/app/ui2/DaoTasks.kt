package app.ui2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.dao.IncomeDao
import app.dao.LabelDao
import app.dao.SubscriptionDao
import app.repository.IncomeRepository
import com.garsanor.subx.vo.IncomeLabel
import java.util.concurrent.Callable

/** The database a DAO's write tasks run on, as the save coroutines name it. */
val SubscriptionDao.dispatcher: RoomDatabase get() = database
val IncomeDao.dispatcher: RoomDatabase get() = __db
val LabelDao.dispatcher: RoomDatabase get() = database

/**
 * Runs a DAO write task the way Room runs a suspending DAO method: in a transaction of [database],
 * off the main thread, returning the task's result (a new row id for inserts).
 */
suspend fun <T> withContext(database: RoomDatabase, task: Callable<T>): T =
    CoroutinesRoom.execute(database, true, task)

/** Runs [block] in one transaction of [database]; the DAO calls it makes share that transaction. */
suspend fun <T> withContext(database: RoomDatabase, block: suspend () -> T): T =
    database.withTransaction { block() }

/** deleteIncomeLabels for any list of income label links. */
suspend fun IncomeRepository.deleteIncomeLabels(labels: List<IncomeLabel>) {
    deleteIncomeLabels(ArrayList(labels))
}
