/*
 * Holds Compose's rectangle shape as one shared value and wraps an Android bitmap as a Compose
 * image bitmap.
 */
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap

object Rectangle {
    val instance: Shape = RectangleShape
}

fun BitmapImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
