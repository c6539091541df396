/*
 * Acts as a snapshot callback that rewrites one counter under presetStats on the plan preset
 * reference. The new value is computed from the count the snapshot carries.
 */
package app.sync2

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.getValue

/**
 * Applies one preset stats change from a snapshot of its current count. Type 0 raises lifetime
 * services, type 1 raises plans, any other type lowers plans.
 */
class PresetStatsUpdater(
    private val planPreset: DatabaseReference,
    private val presetId: kotlin.Long,
    private val statsType: Int
) : (DataSnapshot) -> Unit {

    /**
     * Hands the snapshot straight to updateStats.
     */
    override fun invoke(snapshot: DataSnapshot) {
        updateStats(snapshot)
    }

    private fun updateStats(snapshot: DataSnapshot) {
        when (statsType) {
            0 -> {
                // If no snapshot exists, the counter starts at 1. If it exists but holds no Int,
                // nothing is written.
                if (snapshot.exists()) {
                    val serviceStats: Int? = snapshot.getValue<Int>()
                    if (serviceStats != null) {
                        // Writes to presetStats/services/lifetime/<presetId>.
                        planPreset.child("presetStats").child("services")
                            .child("lifetime").child(presetId.toString())
                            .setValue(serviceStats + 1)
                    }
                } else {
                    planPreset.child("presetStats").child("services")
                        .child("lifetime").child(presetId.toString())
                        .setValue(1)
                }
            }

            1 -> {
                if (snapshot.exists()) {
                    val serviceStats: Int? = snapshot.getValue<Int>()
                    if (serviceStats != null) {
                        // A stored count that becomes 0 or less after adding 1 is written as 1.
                        // For example, -3 gives -2, which is stored as 1.
                        val newValue = serviceStats.plus(1).takeIf { it > 0 } ?: 1
                        planPreset.child("presetStats").child("plans")
                            .child(presetId.toString())
                            .setValue(newValue)
                    }
                } else {
                    planPreset.child("presetStats").child("plans")
                        .child(presetId.toString())
                        .setValue(1)
                }
            }

            else -> {

                // If no snapshot exists, the decrement writes nothing.
                if (snapshot.exists()) {
                    val serviceStats: Int? = snapshot.getValue<Int>()
                    if (serviceStats != null) {
                        val decrementedValue = serviceStats - 1
                        // A stored count of 1 drops to 0 and is written as null, which deletes the
                        // node. A count of 5 is written as 4.
                        val newValue = if (decrementedValue > 0) decrementedValue else null
                        planPreset.child("presetStats").child("plans")
                            .child(presetId.toString())
                            .setValue(newValue)
                    }
                }
            }
        }
    }

}
