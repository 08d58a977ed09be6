// Stand-in for Compose's Modifier.Node (obfuscated c0.n_2): l is the node itself, x_3 whether it is
// attached, p0() its onDetach; it holds its child nodes and its bounds in root, so a traversal and a
// hit test find them.
package c0

import androidx.compose.ui.geometry.Rect

open class n_2 {
    @JvmField val l: n_2 = this
    @JvmField var x_3 = false
    @JvmField val children = ArrayList<n_2>()
    @JvmField var bounds = Rect.Zero

    open fun p0() {}
}
