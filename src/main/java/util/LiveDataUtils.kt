package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/** LiveData helpers of the report screen. */
object LiveDataUtils {

    /** Each value of [source] picks the LiveData that [query] returns; the result follows it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> transform(source: LiveData<T>, query: (Any?) -> Any?): LiveData<Any?> =
        source.switchMap { query(it) as LiveData<Any?> }
}
