package app.ui2

import androidx.core.view.isGone
import com.garsanor.subx.R
import id.k0_2
import kotlinx.coroutines.withContext

/**
 * Any exception from the upload task ends this function before the progress view is hidden or the
 * page is left; only a returned result reaches the handling below.
 */
internal suspend fun ChartFragment.uploadCustomIcon() {
    val iconUploadResult = try {
        withContext(k0_2.b) {
            IconUploadTask(this@uploadCustomIcon)
        }
    } catch (_: Exception) {
        return
    }

    try {
        getBinding().iconUploadProgress.isGone = true
        when (iconUploadResult) {
            IconUploadResult.ERROR -> iconListener!!.showSnackbar(getString(R.string.CUSTOM_SUB_CUSTOM_ICON_ERROR))
            IconUploadResult.FILE_TOO_LARGE -> iconListener!!.showSnackbar(
                getString(
                    R.string.CUSTOM_SUB_CUSTOM_ICON_TOO_LARGE
                )
            )
            else -> {}
        }
        val success = iconUploadResult == IconUploadResult.SUCCESS

        // Leave the custom icons page and go back to the host's main page
        val host = iconListener!!.host
        // Every returned result, errors included, closes the custom icons page; only a successful
        // upload switches the host to the common category.
        if (success) {
            host.category = IconsCategoryTab.COMMON
        }
        host.j().popBackStack("CustomSubIconsFragment", 0)
        host.currentTab = IconScreen.MAIN
    } catch (_: Exception) {
        return
    }
}

/** The crop and save of the edited icon (SaveIconCoroutine's body, which never suspends), run at once. */
private fun IconUploadTask(fragment: ChartFragment) = SaveIconCoroutine(fragment, null).invoke(null, null) as IconUploadResult
