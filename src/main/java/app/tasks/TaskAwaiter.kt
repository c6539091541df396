package app.tasks

import android.database.Cursor
import app.cursor.CursorHelper
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await as awaitTask

/** Task and cursor calls of the generated DAOs and coroutines, in the static form the callers use. */
object TaskAwaiter {
    /** Suspends until the task completes and returns its result, or throws its exception. */
    @JvmStatic
    suspend fun <T> await(task: Task<T>): T = task.awaitTask()

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = CursorHelper.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = CursorHelper.getColumnIndexOrThrow(cursor, name)

    /** The index of the column, or -1 when the cursor has none of that name. */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = cursor.getColumnIndex(name)
}
