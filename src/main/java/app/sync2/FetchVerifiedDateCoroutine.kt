/*
 * Reads presets/metadata/verifiedPlansDisplayDate from the default Firebase database and stores it
 * as the VERIFIED_PLANS_DISPLAY_DATE system parameter.
 */
package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import com.garsanor.subx.vo.SystemParameter
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.database.getValue
import kotlinx.coroutines.tasks.await

suspend fun fetchVerifiedDateCoroutine(worker: UpdatePresetsWorker) {
    val verifiedSnapshot = Firebase.database.reference
        .child("presets")
        .child("metadata")
        .child("verifiedPlansDisplayDate")
        .get()
        .await()

    // A missing node, a null value or a blank string leaves the stored parameter unchanged, so an
    // empty cloud value never overwrites a local one.
    if (verifiedSnapshot.exists()) {
        val verifiedDate = verifiedSnapshot.getValue<String>()
        if (verifiedDate != null && !verifiedDate.isBlank()) {
            worker.database.systemParameterDao.update(
                SystemParameter("VERIFIED_PLANS_DISPLAY_DATE", verifiedDate)
            )
        }
    }
}
