// Stand-in for Compose's ShadowGraphicsLayerElement (internal in ui, members obfuscated): shape a,
// clip b, ambient c and spot d shadow colours (packed); its elevation was folded into w.l_2.d.
package j0

import androidx.compose.ui.graphics.Shape

class ShadowGraphicsLayerElement(
    @JvmField val a: Shape, @JvmField val b: Boolean, @JvmField val c: Long, @JvmField val d: Long
)
