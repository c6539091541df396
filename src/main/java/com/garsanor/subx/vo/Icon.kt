/*
 * Turns an icon record into a Bitmap for display, or null when none can be produced. getBitmap
 * first looks for a packaged drawable named by iconName. It decodes that drawable as a raster
 * image or renders it as a vector. PRESET icons use this resource path only while
 * LocaleUtils.remindersEnabled is true. Failing that, CUSTOM icons are read from "images" folders
 * under the app's files or cache directory. PRESET icons are read from a cached PNG, with a
 * "_dark" variant picked in night mode when a dark storage reference exists.
 */
package com.garsanor.subx.vo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat
import android.content.res.Configuration
import app.locale.LocaleUtils
import java.io.File

data class Icon(

    val iconId: Long,
    val iconType: IconType,
    val iconName: String?,
    val iconShapeType: AvatarShape,
    val isIconEnabled: Boolean,
    val iconInitials: String,
    val iconInitialsColor: String,
    val lastUpdate: Long,

    val iconStorageReference: String?,
    val iconStorageReferenceDark: String?,

    val iconInitialsColorDark: String?,
) {
    fun getBitmap(context: Context): Bitmap? {

        // Disabled icons and icons without a name return null before any lookup.
        if (iconName.isNullOrEmpty() || isIconEnabled.not())
            return null

        // getIdentifier returns 0 when no drawable has that name, so 0 also marks the types that
        // skip the resource path.
        val identifier = when (iconType) {
            IconType.COMMON -> context.resources.getIdentifier(iconName, "drawable", context.packageName)
            IconType.PRESET -> if (LocaleUtils.remindersEnabled) context.resources.getIdentifier(iconName, "drawable", context.packageName) else 0
            else -> 0
        }

        if (identifier != 0) {
            var bitmap: Bitmap?
            bitmap = BitmapFactory.decodeResource(context.resources, identifier)
            if (bitmap != null) {
                return bitmap
            } else {
                // Resource is not a raster image, so render the vector drawable into a bitmap
                val drawable = ContextCompat.getDrawable(context, identifier) as VectorDrawable
                // The bitmap takes the drawable's intrinsic size, and the bounds then make the
                // vector fill it exactly.
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            }
        }

        when (iconType) {
            IconType.CUSTOM -> {

                val filesDirImagesDir = File(context.filesDir, "images")
                val cacheDirImages = File(context.cacheDir, "images")
                val localFilesImg = File(filesDirImagesDir, iconName)
                val localCacheImg = File(cacheDirImages, iconName)

                // A copy in the files directory wins over one in the cache directory.
                if (localFilesImg.exists()) return BitmapFactory.decodeFile(localFilesImg.path)
                if (localCacheImg.exists()) return BitmapFactory.decodeFile(localCacheImg.path)

                return null
            }
            IconType.PRESET -> {

                // iconStorageReference only gates this branch, because the file path is built from
                // iconName.
                if (iconStorageReference.isNullOrEmpty() || LocaleUtils.remindersEnabled.not()) {
                    return null
                }

                // The dark file is used only when a dark reference is set and the night bit of
                // uiMode is on. For example, iconName "x" gives images/x_dark.png at night and
                // images/x.png otherwise.
                val file = if(iconStorageReferenceDark.isNullOrEmpty() || ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES).not())
                    File(File(context.cacheDir, "images"), iconName + ".png")
                else
                    File(File(context.cacheDir, "images"), iconName + "_dark" + ".png")

                if (file.exists()) {
                    return BitmapFactory.decodeFile(file.path)
                } else return null
            }
            else -> return null
        }
    }
}
