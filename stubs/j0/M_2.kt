// Stand-in for Compose's SimpleGraphicsLayerModifier (obfuscated j0.M_2): scaleX y, scaleY z, alpha A,
// shadowElevation B, cameraDistance C, packed transformOrigin D, shape E, clip F, ambient G and spot H
// shadow colours (packed).
package j0

import androidx.compose.ui.graphics.Shape

class M_2(
    @JvmField val y: Float, @JvmField val z: Float, @JvmField val A: Float, @JvmField val B: Float,
    @JvmField val C: Float, @JvmField val D: Long, @JvmField val E: Shape, @JvmField val F: Boolean,
    @JvmField val G: Long, @JvmField val H: Long
)
