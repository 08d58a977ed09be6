// Stand-in for Compose's ReusableGraphicsLayerScope (obfuscated j0.J_2): graphicsDensity is its density,
// mutatedFields the bits of the changed properties. Setting alpha, shadowElevation, shape, ambientShadowColor
// or spotShadowColor marks its bit when the value changes; the caller marks the others.
package j0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class J_2(@JvmField val graphicsDensity: Density) {
    @JvmField var mutatedFields = 0
    /**
     * Unlike Compose, whose setters mark their bit on change, these fields mark nothing.
     */
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var cameraDistance = 8f
    @JvmField var transformOrigin = O_2.Center
    @JvmField var clip = false
    var alpha = 1f
        set(value) { if (field != value) { mutatedFields = mutatedFields or 0x4; field = value } }
    var shadowElevation = 0f
        set(value) { if (field != value) { mutatedFields = mutatedFields or 0x20; field = value } }
    var shape: Shape = RectangleShape
        set(value) { if (field != value) { mutatedFields = mutatedFields or 0x2000; field = value } }
    var ambientShadowColor = Color.Black.value.toLong()
        set(value) { if (field != value) { mutatedFields = mutatedFields or 0x40; field = value } }
    var spotShadowColor = Color.Black.value.toLong()
        set(value) { if (field != value) { mutatedFields = mutatedFields or 0x80; field = value } }
}
