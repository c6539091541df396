package app.sync2

import androidx.room.RoomDatabase
import app.util.DbUtil

/**
 * Runs a `SELECT MAX(lastUpdate) FROM <presets table>` query and returns its value, or null when
 * the table has no row.
 */
internal fun maxLastUpdate(db: RoomDatabase, sql: String): Long? {
    val query = v1.g0_2.d(0, sql)
    db.assertNotSuspendingTransaction()
    val cursor = DbUtil.query(db, query, false)
    return try {
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
    } finally {
        cursor.close()
        query.release()
    }
}
