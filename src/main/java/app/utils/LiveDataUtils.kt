package app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** LiveData helpers of the forms. */
object LiveDataUtils {
    /** Observes [data] for as long as [owner] is alive. */
    @JvmStatic
    fun <T> observeTask(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        data.observe(owner, observer)
    }
}
