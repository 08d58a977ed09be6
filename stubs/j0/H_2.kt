// Stand-in for Compose's ColorKt and CompositingStrategy helpers (obfuscated j0.H_2): b builds a packed
// colour in a colour space through the real Color; n tells the Auto strategy (0).
package j0

import androidx.compose.ui.graphics.Color
import k0.c_2

object H_2 {
    fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: c_2): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    fun n(strategy: Int): Boolean = strategy == 0
}
