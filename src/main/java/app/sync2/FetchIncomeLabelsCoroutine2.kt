/*
 * Loads every child of the user's "incomeLabels" node under "userCloudData" and stores each one as
 * an IncomeLabel in the diff worker's incomeLabels list, replacing whatever the list held before.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

suspend fun fetchIncomeLabelsCoroutine2(
    cloudSyncDiffWorker: CloudSyncDiffWorker,
    user: FirebaseUser,
    database: DatabaseReference
) {
    val dbIncomeLabelsTask =
        FirebaseHelper.query(user, database.child("userCloudData"), "incomeLabels", "get(...)").await() as DataSnapshot
    // The list is replaced only after the query resolves, so a failing or cancelled await leaves
    // the worker's previous labels in place. An empty node yields an empty list.
    cloudSyncDiffWorker.incomeLabels = mutableListOf()
    dbIncomeLabelsTask.children.forEach { dbSub ->
        cloudSyncDiffWorker.incomeLabels.add(
            FirebaseHelper.convert(
                dbSub,
                Gson(),
                GsonBuilder().registerTypeAdapter(
                    object : TypeToken<Calendar>() {}.type,
                    IsoDateFormatHolder()
                ).create(),
                IncomeLabel::class.java
            ) as IncomeLabel
        )
    }
}
