package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Replaces worker.paymentMethods with one PaymentMethod per child under the user's paymentMethods node,
 * in snapshot order. An empty node leaves an empty list.
 */
suspend fun fetchPaymentMethodsDownload(worker: CloudSyncDownloadWorker, user: FirebaseUser, paymentMethodsCloudRef: DatabaseReference) {
    // Fetch paymentMethods from cloud
    val dataSnapshot: DataSnapshot = TaskAwaiter.await(
        FirebaseHelper.getUserChild(
            user,
            paymentMethodsCloudRef.child("userCloudData"),
            "paymentMethods",
            "get(...)"
        )
    )
    // Set only after the await returns, so a fetch that throws keeps the previous list intact.
    worker.paymentMethods = mutableListOf<PaymentMethod>()
    for (incomeSnapshot: com.google.firebase.database.DataSnapshot? in dataSnapshot.children) {
        // Gson with the calendar type adapter registered
        val calendarType = object : TypeToken<Calendar>() {}
        val calendarAdapter = IsoDateFormatHolder()
        val gson = Gson()
        val builder = GsonBuilder()
        builder.registerTypeAdapter(calendarType.type, calendarAdapter)
        // One child always yields one item, so the list size equals the child count.
        val paymentMethod: PaymentMethod = FirebaseHelper.fromSnapshot(
            incomeSnapshot,
            gson,
            builder.create(),
            PaymentMethod::class.java
        )
        worker.paymentMethods.add(paymentMethod)
    }
}
