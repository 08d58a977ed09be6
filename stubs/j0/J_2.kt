// Stand-in for Compose's ReusableGraphicsLayerScope (obfuscated j0.J_2): x is its density, l the
// mutated-field bits, m/n scaleX/scaleY, s cameraDistance, t the packed transformOrigin, v clip;
// b/e/f/d/g set alpha, shadowElevation, shape, ambient and spot shadow colour, each marking its bit
// when the value changes.
package j0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class J_2(@JvmField val x: Density) {
    @JvmField var l = 0
    @JvmField var m = 1f
    @JvmField var n = 1f
    @JvmField var s = 8f
    @JvmField var t = O_2.b
    @JvmField var v = false
    var alpha = 1f
        private set
    var shadowElevation = 0f
        private set
    var shape: Shape = RectangleShape
        private set
    var ambientShadowColor = Color.Black.value.toLong()
        private set
    var spotShadowColor = Color.Black.value.toLong()
        private set

    fun b(value: Float) { if (alpha != value) { l = l or 0x4; alpha = value } }
    fun e(value: Float) { if (shadowElevation != value) { l = l or 0x20; shadowElevation = value } }
    fun f(value: Shape) { if (shape != value) { l = l or 0x2000; shape = value } }
    fun d(value: Long) { if (ambientShadowColor != value) { l = l or 0x40; ambientShadowColor = value } }
    fun g(value: Long) { if (spotShadowColor != value) { l = l or 0x80; spotShadowColor = value } }
}
