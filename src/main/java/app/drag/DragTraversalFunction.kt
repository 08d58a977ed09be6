package app.drag

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import B0.y0
import v.ScrollableContainerNode
import androidx.lifecycle.T_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import v0.k_2

/**
 * kind selects the visitor. state is one flag shared by every call in a single traversal.
 */
class DragTraversalFunction(
    val state: Ref.BooleanRef,
    val kind: Int,
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Always builds the kind 0 visitor on the started flag.
     */
    constructor(
        event: T_2,
        outer: DragTargetNode,
        started: Ref.BooleanRef
    ) : this(started, 0)
    /**
     * Kinds 0 and 2 return a traversal action. Kind 1 returns a Boolean, and false ends the walk.
     */
    override fun invoke(node: Any?): Any? = when (kind) {
        0 -> {
            val candidate = node as DragTargetNode
            if (!candidate.isAttached) {
                // A node that has been detached should not be traversed or considered the new child
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            } else {
                // Every attached node is a drag target here, so the drag has started.
                // Keep traversing.
                state.element = true
                TraverseDescendantsAction.ContinueTraversal
            }
        }
        1 -> {
            val node = node as y0
            // Remembers whether a scrollable container with its flag set was found; stops once one is.
            val started = (if (!state.element) (node as ScrollableContainerNode).enabled else true).also { state.element = it }
            // This is false once a flagged container has been seen, so the walk stops there.
            !started
        }
        else -> {
            // Clears the flag and cancels the traversal at the first node whose flag is set.
            (node as k_2).let {
                if (it.cursorInBoundsOfNode) {
                    state.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else TraverseDescendantsAction.ContinueTraversal
            }
        }
    }
}
