package app.tasks

import android.database.Cursor
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import app.cursor.CursorHelper
import app.ui.common.AutoClearedValueDelegate
import app.ui.common.autoCleared
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await as awaitTask

/** Task and cursor calls of the generated DAOs and coroutines, in the static form the callers use. */
object TaskAwaiter {
    /** Suspends until the task completes and returns its result, or throws its exception. */
    @JvmStatic
    suspend fun <T> await(task: Task<T>): T = task.awaitTask()

    /**
     * Queues the preset plan's work for a newly saved subscription (the "subscribeToPlan" chain,
     * no delay); returns once it is queued.
     */
    @JvmStatic
    fun awaitPresetPlan(actions: app.drawer.ActionCallback, presetPlanId: Long) =
        actions.subscribeToPlanNew(presetPlanId, 0L)

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = CursorHelper.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = CursorHelper.getColumnIndexOrThrow(cursor, name)

    /**
     * Transformations.switchMap into a MediatorLiveData: for each value of [source], follows the
     * LiveData that [switchFn] returns for it (a null result follows none).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun transform(source: LiveData<Any?>, switchFn: (Any?) -> Any?): e0_2<Any?> {
        val result = e0_2<Any?>()
        var current: LiveData<Any?>? = null
        result.addSource(source) { value ->
            val next = switchFn(value) as LiveData<Any?>?
            if (next !== current) {
                current?.let { result.removeSource(it) }
                current = next
                next?.let { result.addSource(it) { item -> result.value = item } }
            }
        }
        return result
    }

    /** Fragment.autoCleared, in the static form the Java fragments call. */
    @JvmStatic
    fun <T : Any> autoCleared(fragment: Fragment): AutoClearedValueDelegate<T> = fragment.autoCleared()

    /** Fragment.autoCleared under the name the dialogs call it by. */
    @JvmStatic
    fun <T : Any> create(fragment: Fragment): AutoClearedValueDelegate<T> = fragment.autoCleared()

    /** The index of the column, or -1 when the cursor has none of that name. */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = cursor.getColumnIndex(name)

    /** Transformations.map into a c0_2: each value of [source] passed through [mapFn]. */
    @JvmStatic
    fun toLiveData(source: LiveData<*>, mapFn: (Any?) -> Any?): c0_2<Any?> {
        val result = c0_2<Any?>()
        result.addSource(source) { value -> result.value = mapFn(value) }
        return result
    }
}
