// Stand-in for Compose's Offset(x, y) factory (obfuscated X3.a_2.c): hands on to the real Offset.
package X3

import androidx.compose.ui.geometry.Offset

object a_2 {
    fun c(x: Float, y: Float): Offset = Offset(x, y)
}
