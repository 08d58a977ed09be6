// Stand-in for Compose's boxed Color (obfuscated j0.t_2): l is the packed colour; a(colour, space)
// converts a packed colour through the real Color.convert.
package j0

import androidx.compose.ui.graphics.Color
import k0.c_2

class t_2(@JvmField val l: Long) {
    companion object {
        fun a(color: Long, colorSpace: c_2): Long = Color(color.toULong()).convert(colorSpace).value.toLong()
    }
}
