// Stand-in for an unidentified Compose draw node (obfuscated p0.c_2): g draws it into a DrawScope with
// its draw block, i is an optional extra block run after it.
package p0

import androidx.compose.ui.graphics.drawscope.DrawScope

class c_2(private val draw: (DrawScope) -> Unit) {
    @JvmField var i: ((DrawScope) -> Any?)? = null

    fun g(scope: DrawScope) = draw(scope)
}
