// Stand-in for Compose's Modifier.Node (obfuscated c0.n_2): node is the node itself, isAttached whether it
// is attached, onDetach() what it does when detached; it holds its child nodes and its bounds in root, so a
// traversal and a hit test find them.
package c0

import androidx.compose.ui.geometry.Rect

open class n_2 {
    @JvmField val node: n_2 = this
    @JvmField var isAttached = false
    @JvmField val children = ArrayList<n_2>()
    @JvmField var bounds = Rect.Zero

    open fun onDetach() {}
}
