package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/** LiveData helpers of the report screen. */
object LiveDataUtils {

    /** Each value of [source] picks the LiveData that [query] returns; the result follows it. */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> transform(source: LiveData<T>, query: (Any?) -> Any?): LiveData<R> =
        source.switchMap { query(it) as LiveData<R> }
}
