/*
 * When invoked, switches the adapter to strategy 1, but only if its load state is 3 and nothing is
 * pending.
 */
package app.runner

import app.bills.BillsAdapter

internal class ResumeAction(
    private val job: BillsAdapter
) : Function0<Unit> {
    override operator fun invoke() {
        if (job.loadState == 3 && !job.pending) {
            job.setStrategy(1)
        }
    }
}
