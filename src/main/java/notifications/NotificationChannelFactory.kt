package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the app's one notification channel, "SubXNot01", under the given name. Callers set the
 * description and register it with the NotificationManager.
 */
object NotificationChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun create(name: String): NotificationChannel =
        NotificationChannel("SubXNot01", name, NotificationManager.IMPORTANCE_HIGH)
}
