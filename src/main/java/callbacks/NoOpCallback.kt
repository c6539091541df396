package callbacks

/**
 * A counts callback that does nothing, for callers that do not need the restored counts.
 */
object NoOpCallback : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
    }
}
