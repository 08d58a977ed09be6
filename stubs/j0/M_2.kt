// Stand-in for Compose's SimpleGraphicsLayerModifier (obfuscated j0.M_2): the layer's properties, the transform
// origin and the shadow colours packed.
package j0

import androidx.compose.ui.graphics.Shape

class M_2(
    @JvmField val scaleX: Float, @JvmField val scaleY: Float, @JvmField val alpha: Float,
    @JvmField val shadowElevation: Float, @JvmField val cameraDistance: Float, @JvmField val transformOrigin: Long,
    @JvmField val shape: Shape, @JvmField val clip: Boolean, @JvmField val ambientShadowColor: Long,
    @JvmField val spotShadowColor: Long
)
