package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the subscription price download of the worker on the IO dispatcher.
 */
suspend fun cloudSyncDownloadCoroutine3(
    worker: CloudSyncDownloadWorker,
    firebaseUser: FirebaseUser,
    dbReference: DatabaseReference
) = withContext(Dispatchers.IO) {
    // Blocking Firebase work stays off the caller's dispatcher, and the download's result becomes
    // this function's return value.
    subscriptionPricesDownload(worker, firebaseUser, dbReference)
}
