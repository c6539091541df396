/*
 * Routes each received DataSnapshot to one of six suspend handlers, picked by the caseIndex fixed
 * when the instance is built. Because the class is itself a (DataSnapshot) -> Unit function, an
 * instance can be passed straight to any API that expects such a callback. Snapshots for which
 * exists() is false are dropped in every branch. The chosen handler runs in a GlobalScope
 * coroutine, so invoke returns before it finishes, and the returned Job is discarded.
 */
package app.sync2

import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each instance is bound to a single handler for its lifetime, so listening on several branches
 * needs one instance per index, all sharing the same worker.
 */
class CommonParamsListener(
    private val worker: UpdateCommonParametersWorker,
    private val caseIndex: Int
) : (DataSnapshot) -> Unit {
    override fun invoke(dataSnapshot: DataSnapshot) {
        // Each index launches its own handler for the received snapshot
        when (caseIndex) {
            0 -> {
                if (dataSnapshot.exists()) {
                    GlobalScope.launch { SnapshotSyncJob0(dataSnapshot, worker) }
                }
            }

            1 -> {
                if (dataSnapshot.exists()) {
                    GlobalScope.launch { paymentMethodsCountContinuation2(dataSnapshot, worker) }
                }
            }

            2 -> {
                if (dataSnapshot.exists()) {
                    GlobalScope.launch { averagePaymentMethodsJob(dataSnapshot, worker) }
                }
            }

            3 -> {
                if (dataSnapshot.exists()) {
                    GlobalScope.launch { UpdateAvgPaymentMethods6To10Coroutine(dataSnapshot, worker) }
                }
            }

            4 -> {
                if (dataSnapshot.exists()) {
                    GlobalScope.launch { UpdateAvgPaymentMethods11To20Coroutine(dataSnapshot, worker) }
                }
            }

            else -> {
                // Any caseIndex outside 0 to 4, negatives included, falls through to
                // paymentMethodsCount.
                if (dataSnapshot.exists()) {
                    GlobalScope.launch { paymentMethodsCount(dataSnapshot, worker) }
                }
            }
        }
    }
}
