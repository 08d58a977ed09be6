/*
 * Holds one road sign's data and loads its picture from the app's assets. Both loaders open
 * sign/<imageIndex>.webp and decode it, one into a Bitmap and the other into a Drawable. Each
 * closes the stream with use, and on IOException logs the error and returns null.
 */
package app.signs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import java.io.IOException
import java.io.InputStream

class RoadSign(
    val imageIndex: Int,
    val sortOrder: Int,
    val number: String,
    val category: String?,
    val title: String,
    val details: String?
) {
    fun loadBitmap(activity: Activity): Bitmap? {
        try {
            // "Sign".lowercase() gives "sign", so imageIndex 12 opens sign/12.webp.
            val istr: InputStream = activity.assets.open("${"Sign".lowercase()}/$imageIndex.webp")
            // BitmapFactory.decodeStream can also return null for data it cannot decode, and that
            // null reaches the caller too.
            return istr.use { BitmapFactory.decodeStream(it) }
        } catch (ex: IOException) {
            Log.e(
                "RoadSignsUnitedStates",
                "ОШИБКА ЗАГРУЗКИ ", ex
            )
        }
        return null
    }

    fun loadDrawable(activity: Activity): Drawable? {
        try {
            val istr: InputStream = activity.assets.open("${"Sign".lowercase()}/$imageIndex.webp")
            return istr.use { Drawable.createFromStream(it, null) };
        } catch (ex: IOException) {
            Log.e(
                "RoadSignsUnitedStates",
                "ОШИБКА ЗАГРУЗКИ ", ex
            )
        }
        return null
    }
}
