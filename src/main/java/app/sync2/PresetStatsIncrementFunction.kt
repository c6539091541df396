/*
 * Acts as a callback on a database snapshot. It reads the current count as an Int and writes back
 * one more under presetStats/services/serviceName/serviceId of the held reference, so a stored 4
 * becomes 5; when the snapshot does not exist it writes 1.
 */
package app.sync2

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator

/**
 * Increments the usage counter of a preset service, starting it at 1 when missing.
 */
internal class PresetStatsIncrementFunction(
    private val reference: DatabaseReference,
    private val serviceName: String,
    private val serviceId: Long
) : (DataSnapshot) -> Unit {

    override operator fun invoke(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            val value = snapshot.getValue(object : GenericTypeIndicator<Int>() {})

            // If the node exists but its value reads as null, nothing is written and the counter
            // stays as it is.
            if (value != null) {
                reference.child("presetStats").child("services").child(serviceName).child(serviceId.toString()).apply {
                    setValue(value + 1)
                }
            }
        } else {
            reference.child("presetStats").child("services").child(serviceName).child(serviceId.toString()).apply {
                setValue(1)
            }
        }
    }
}
