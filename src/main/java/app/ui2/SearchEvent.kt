package app.ui2

/**
 * A value handed out once, for a live result that must not be applied again when its observer is
 * attached anew: [getContentIfNotHandled] gives it the first time, then null.
 */
class SearchEvent<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

/** The outcome of a picker's search: the matching items in [data]. */
class SearchResult<out T>(val data: T)
