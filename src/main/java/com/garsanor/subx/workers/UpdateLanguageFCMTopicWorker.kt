/*
 * WorkManager job that hands its work to UpdateLanguageTopicCoroutine; the extra database
 * parameter means a custom WorkerFactory must construct it.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class UpdateLanguageFCMTopicWorker(
    context: Context,
    workerParams: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, workerParams) {

    /**
     * Has no value until assigned; reading it earlier throws.
     */
    lateinit var locale: Locale

    /**
     * The object is cast to a suspend CoroutineScope lambda and run in this scope, giving the
     * worker's Result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope {
        (app.sync2.UpdateLanguageTopicCoroutine(this@UpdateLanguageFCMTopicWorker, null) as suspend CoroutineScope.() -> Result).invoke(this)
    }

}
