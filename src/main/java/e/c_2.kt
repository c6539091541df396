package e

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity result contract under its minified name, as the icon picker builds it: kind 0 (the
 * only one built) is GetContent, a MIME type in and the picked content's Uri (or null) out. It hands
 * on to the library's contract.
 */
class c_2(@Suppress("unused") private val kind: Int) : ActivityResultContract<Any?, Uri?>() {
    private val getContent = ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: Any?): Intent =
        getContent.createIntent(context, input as String)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        getContent.parseResult(resultCode, intent)
}
