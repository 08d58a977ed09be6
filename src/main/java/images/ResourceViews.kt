/*
 * Runs Compose's dimension lookup and bitmap Image through a NodeComposer's call with changed
 * flags of 0, so callers holding only a NodeComposer can use them.
 */
package images

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.dimensionResource
import runtime.NodeComposer

object ResourceViews {
    /** A dimension resource in dp. */
    @JvmStatic
    fun dimensionResource(id: Int, composer: NodeComposer): Float = composer.call(0) { dimensionResource(id).value }

    /**
     * The bitmap is drawn as given; a null contentDescription is passed straight to Image.
     */
    @JvmStatic
    fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, composer: NodeComposer) =
        composer.call(0) { Image(bitmap, contentDescription, modifier) }
}
