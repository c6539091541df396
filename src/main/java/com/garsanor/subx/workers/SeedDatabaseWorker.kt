/*
 * Seeds the database in a Hilt-injected coroutine worker by passing itself to seedDatabase, whose
 * result becomes the work result. initLocale sets the locale field.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.locale.LocaleUtils
import java.util.Locale
import kotlinx.coroutines.coroutineScope

@HiltWorker
class SeedDatabaseWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, params) {

    /**
     * Stays null until initLocale runs.
     */
    var locale: Locale? = null

    override suspend fun doWork(): Result = coroutineScope {
        app.sync2.seedDatabase(this@SeedDatabaseWorker)
    }

    // Falls back to Locale.US when the default locale is not supported.
    fun initLocale() {
        val defaultLocale = Locale.getDefault()
        val appContext = LocaleUtils.appContext
        // A supported default locale is kept when its region is also supported; otherwise
        // LocaleUtils maps it to a supported locale.
        locale = if (LocaleUtils.isSupported(defaultLocale!!)) {
            defaultLocale.takeIf { LocaleUtils.hasSupportedRegion(it) }
                ?: LocaleUtils.toSupportedLocale(defaultLocale)
        } else {
            Locale.US
        }
    }
}
