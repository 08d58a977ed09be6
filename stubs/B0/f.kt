// Stand-in for Compose's TraversableNodeKt (obfuscated B0.f): traverseDescendants(node, block) visits, depth first, the
// descendants of a c0.n_2 node that share its traverse key, as block's actions direct.
package B0

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import c0.n_2

object f {
    fun <T : y0> traverseDescendants(node: T, block: (T) -> TraverseDescendantsAction) {
        visit(node as n_2, node.traverseKey, block)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : y0> visit(parent: n_2, key: Any, block: (T) -> TraverseDescendantsAction): Boolean {
        for (child in parent.children) {
            val action = if (child is y0 && child.traverseKey == key) block(child as T) else TraverseDescendantsAction.ContinueTraversal
            if (action == TraverseDescendantsAction.CancelTraversal) return false
            if (action == TraverseDescendantsAction.ContinueTraversal && !visit(child, key, block)) return false
        }
        return true
    }
}
