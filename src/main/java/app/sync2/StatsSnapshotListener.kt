/*
 * Compares the user's stored stats snapshot with the current local figures, and writes a new
 * UserStats record under userStats/<uid> when they differ or no record exists. The class is a
 * function object invoked with a snapshot. Its inputs arrive through the constructor; region and
 * average spending come through Ref holders that are read when invoke runs. Only the sizes of the
 * lists are used.
 */
package app.sync2

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.UserStats
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.getValue
import kotlin.jvm.internal.Ref

class StatsSnapshotListener(
    private val regionRef: Ref.ObjectRef<CountryCode>,
    private val avgSpendingRef: Ref.DoubleRef,
    private val paymentMethodCount: Int,
    private val expenses: List<*>,
    private val incomes: List<*>,
    private val timestamp: Long,
    private val subscriptions: List<*>,
    private val databaseRef: DatabaseReference,
    private val user: FirebaseUser
) : (DataSnapshot) -> Unit {
    /**
     * When a record is compared or written, regionRef.element must be non-null, since those paths
     * dereference it with !!.
     */
    override fun invoke(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            val existingStats = snapshot.getValue<UserStats>()

            // A node that exists but deserializes to null is left untouched. Stored nulls count as
            // 0 in the comparison, matching how zero values are written as null, so an unchanged
            // record is not rewritten. The subscriptions count and lastUpdate are not compared.
            if (existingStats != null) {
                // Nothing to upload when the stored stats already match the current ones
                if (existingStats.region == regionRef.element!!.ordinal.toString() &&
                    (existingStats.avgSpending ?: 0.0) == avgSpendingRef.element &&
                    (existingStats.paymentMethodsInUse ?: 0) == paymentMethodCount &&
                    (existingStats.expenses ?: 0) == expenses.size &&
                    (existingStats.incomes ?: 0) == incomes.size
                ) {
                    return
                }

                // Zero or empty values become null; subscriptions is always written as a count.
                // region_lastUpdate joins ordinal and timestamp, e.g. ordinal 3, timestamp 1000 gives
                // "3_1000".
                val newStats = UserStats(
                    region = regionRef.element!!.ordinal.toString(),
                    avgSpending = avgSpendingRef.element.takeIf { it != 0.0 },
                    paymentMethodsInUse = paymentMethodCount.takeIf { it != 0 },
                    lastUpdate = timestamp,
                    region_lastUpdate = "${regionRef.element!!.ordinal}_" + timestamp,
                    expenses = expenses.takeIf { it.isNotEmpty() }?.size,
                    incomes = incomes.takeIf { it.isNotEmpty() }?.size,
                    subscriptions = subscriptions.size
                )

                // The setValue task is not awaited, so the write finishes asynchronously after
                // invoke returns.
                databaseRef.child("userStats").child(user.uid).setValue(newStats)
            }
        } else {
            // When no stored stats exist, the same record is built as above and written without
            // any comparison.
            val newStats = UserStats(
                region = regionRef.element!!.ordinal.toString(),
                avgSpending = avgSpendingRef.element.takeIf { it != 0.0 },
                paymentMethodsInUse = paymentMethodCount.takeIf { it != 0 },
                lastUpdate = timestamp,
                region_lastUpdate = "${regionRef.element!!.ordinal}_" + timestamp,
                expenses = expenses.takeIf { it.isNotEmpty() }?.size,
                incomes = incomes.takeIf { it.isNotEmpty() }?.size,
                subscriptions = subscriptions.size
            )
            databaseRef.child("userStats").child(user.uid).setValue(newStats)
        }
    }
}
