// Stand-in for Compose's ColorSpaces (obfuscated k0.e_2): t is the real Oklab colour space.
package k0

import androidx.compose.ui.graphics.colorspace.ColorSpaces

object e_2 {
    @JvmField val t: c_2 = ColorSpaces.Oklab
}
