package app.drag

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import v0.k_2

/**
 * o is not kept. Kind 0 clears the child of every attached node it visits, and any other kind
 * accepts every node.
 */
class DragResetFunction(
    o: Any?,
    val kind: Int
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(node: Any?): Any? = when (kind) {
        0 -> {
            val candidate = node as DragTargetNode
            if (!candidate.node.isAttached) {
                // A node that has been detached should not be traversed or considered the new child
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            } else {
                // Forget the child and keep traversing.
                candidate.child = null
                TraverseDescendantsAction.ContinueTraversal
            }
        }
        else -> {
            // The cast throws for a node of another type. Any node that passes it is accepted.
            node as k_2
            true
        }
    }
}
