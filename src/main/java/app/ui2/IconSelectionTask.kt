package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The confirm click's save of the edited custom icon: runs [uploadCustomIcon] on the fragment, as
 * a launchable block in the project's Function2 form.
 */
internal class IconSelectionTask(
    private val fragment: ChartFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** Runs the upload as a coroutine block of the scope, the way launch calls it. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        fragment::uploadCustomIcon.startCoroutineUninterceptedOrReturn(continuation)
}
