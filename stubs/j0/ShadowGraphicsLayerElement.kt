// Stand-in for Compose's ShadowGraphicsLayerElement (internal in ui, members obfuscated): its shape, clip and
// ambient and spot shadow colours (packed); its elevation was folded into w.l_2.d.
package j0

import androidx.compose.ui.graphics.Shape

class ShadowGraphicsLayerElement(
    @JvmField val shape: Shape, @JvmField val clip: Boolean, @JvmField val ambientColor: Long, @JvmField val spotColor: Long
)
