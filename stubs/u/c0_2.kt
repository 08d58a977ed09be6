// Stand-in for animation-core's VectorConvertersKt (obfuscated u.c0_2): a is the real Float converter.
package u

import androidx.compose.animation.core.VectorConverter

object c0_2 {
    @JvmField val a = Float.VectorConverter
}
