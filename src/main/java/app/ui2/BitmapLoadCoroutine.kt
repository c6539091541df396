package app.ui2

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoadCoroutine(
    val callback: (Bitmap) -> Unit,
    val source: CustomSubIconsFragment,
    val uri: Uri
) {
    // Loads the bitmap off the main thread and hands it to the callback if one was loaded
    suspend fun invoke() {
        // The callback runs after withContext returns, back on the caller's context, and is
        // skipped when no bitmap was loaded.
        withContext(Dispatchers.IO) {
            LoadBitmapCoroutine(
                source,
                uri
            ).invoke()
        }?.let {
            callback.invoke(it)
        }
    }
}
