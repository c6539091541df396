package app.sync2

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * Runs one of a DAO's shared statements that take no argument (a `DELETE FROM <table>`) in a
 * transaction.
 */
internal suspend fun clearTable(db: RoomDatabase, statement: SharedSQLiteStatement) {
    CoroutinesRoom.execute(db, true, Callable {
        val stmt = statement.acquire()
        try {
            stmt.executeUpdateDelete()
        } finally {
            statement.release(stmt)
        }
    })
}

/** Inserts the rows through one of a DAO's insertion adapters, in a transaction. */
internal suspend fun insertRows(db: RoomDatabase, adapter: EntityInsertionAdapter<Any>, rows: List<Any>) {
    CoroutinesRoom.execute(db, true, Callable { adapter.insert(rows) })
}
