// Stand-in for Compose's DragAndDropNodeKt.contains (obfuscated a.a_2): an attached node contains
// a position that lies in its bounds in root.
package a

import androidx.compose.ui.geometry.Offset
import c0.n_2

object a_2 {
    fun contains(node: n_2, position: Offset): Boolean = node.isAttached && node.bounds.contains(position)
}
