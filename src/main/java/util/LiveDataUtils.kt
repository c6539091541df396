package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.e0_2

/** LiveData helpers of the report screen. */
object LiveDataUtils {

    /**
     * Each value of [source] picks the LiveData that [query] returns; the result follows that one
     * until the next value of [source] picks another (a switch map).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> transform(source: LiveData<T>, query: (Any?) -> Any?): e0_2<R> {
        val result = e0_2<R>()
        var current: LiveData<R>? = null
        result.addSource(source) { value ->
            val next = query(value) as LiveData<R>?
            if (next !== current) {
                current?.let { result.removeSource(it) }
                current = next
                next?.let { result.addSource(it) { picked -> result.value = picked } }
            }
        }
        return result
    }
}
