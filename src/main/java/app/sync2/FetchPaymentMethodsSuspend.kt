/*
 * Fetches the paymentMethods child under userCloudData and rebuilds the fix worker's
 * paymentMethods list from it. The task from FirebaseHelper.getChildTask is awaited through
 * TaskAwaiter and its result cast to DataSnapshot. Each child is then decoded through
 * FirebaseHelper.deserialize, with Calendar fields handled by IsoDateFormatHolder, and appended in
 * the order the snapshot yields its children.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Rebuilds paymentMethods from userCloudData/paymentMethods. This list holds PaymentMethod objects, and
 * an empty node leaves it empty.
 */
suspend fun CloudSyncFixWorker.fetchPaymentMethodsBlock(user: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
                val dataSnapshotTask = FirebaseHelper.getChildTask(user, userCloudData, "paymentMethods", "get(...)")

    val snapshot = TaskAwaiter.await(dataSnapshotTask) as DataSnapshot

    // The old list is dropped only once the snapshot is in hand; if decoding fails partway, the
    // new list stays partly filled.
    this@fetchPaymentMethodsBlock.paymentMethods = mutableListOf<PaymentMethod>()

    for(child in snapshot.children) {
        val token = object : TypeToken<Calendar>() {
        }
        val df = IsoDateFormatHolder()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(token.type, df)
        val gson = gsonBuilder.create()
        // deserialize receives both a default Gson() and the configured one; the cast means any
        // other return type throws ClassCastException.
        val paymentMethod = FirebaseHelper.deserialize(child, Gson(), gson, PaymentMethod::class.java) as PaymentMethod
        this@fetchPaymentMethodsBlock.paymentMethods.add(paymentMethod)
    }
}
