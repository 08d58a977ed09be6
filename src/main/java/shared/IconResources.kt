/*
 * Gives the auto-mirrored back arrow, which flips in right-to-left layouts, and loads drawable
 * resources as painters through a NodeComposer.
 */
package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import runtime.NodeComposer

object IconResources {
    @JvmStatic
    fun backArrowIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun painterResource(id: Int, composer: NodeComposer): Painter = composer.call(0) { painterResource(id) }
}
