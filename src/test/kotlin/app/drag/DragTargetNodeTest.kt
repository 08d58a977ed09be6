package app.drag

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import android.view.DragEvent
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.T_2
import c0.n_2
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test

class DragTargetNodeTest {
    /**
     * Every node spans the same height, so only x decides which node is under the pointer.
     */
    private fun node(left: Float, right: Float, vararg children: n_2) = DragTargetNode().apply {
        isAttached = true
        bounds = Rect(left, 0f, right, 100f)
        this.children += children
    }

    private fun at(x: Float) = T_2().apply {
        // Only x varies; y = 10 lies inside every node.
        l = DragEvent.obtain(DragEvent.ACTION_DRAG_LOCATION, x, 10f, 0f, 0f, 0, null, null, null, null, null, false)
    }

    @Test
    fun eventsGoToTheChildUnderThePointer() {
        val a2 = node(0f, 25f)
        val a1 = node(0f, 50f, a2)
        val b1 = node(50f, 100f)
        val root = node(0f, 100f, node(0f, 50f, a1), node(50f, 100f, b1))
        root.dragMoved(at(30f))
        // At x = 30, a1 is entered, but a2 (0 to 25) is not under the pointer.
        assertTrue(root.child === a1 && a1.child == null)
        // Inside the same child the move is passed down, and that child enters its own child.
        root.dragMoved(at(10f))
        assertTrue(root.child === a1 && a1.child === a2)
        // Into another child: the new one is entered, the old one exited.
        root.dragMoved(at(70f))
        assertTrue(root.child === b1 && a1.child == null)
        // A drop over b1 is not accepted here.
        assertFalse(root.dragDropped(at(70f)))
        root.dragExited(at(70f))
        assertNull(root.child)
        // A detached node searches nothing and exits its child; onDetach forgets the child.
        root.dragMoved(at(70f))
        root.isAttached = false
        root.dragMoved(at(10f))
        // While detached, the root finds no target and clears its child, and b1 keeps none.
        assertTrue(root.child == null && b1.child == null)
        root.apply { isAttached = true; dragMoved(at(70f)); onDetach() }
        assertNull(root.child)
    }

    @Test
    fun traversalVisitors() {
        val attached = node(0f, 1f).apply { child = node(0f, 1f) }
        val detached = DragTargetNode().apply { child = attached }
        // Kind 0 clears an attached node's child and continues; a detached node is skipped with
        // its child kept.
        assertEquals(TraverseDescendantsAction.ContinueTraversal, DragResetFunction(null, 0).invoke(attached))
        assertEquals(TraverseDescendantsAction.SkipSubtreeAndContinueTraversal, DragResetFunction(null, 0).invoke(detached))
        assertTrue(attached.child == null && detached.child === attached)
        assertEquals(true, DragResetFunction(null, 1).invoke(v0.k_2()))
        // Kind 0 marks the drag as started at an attached node only.
        val started = Ref.BooleanRef()
        assertEquals(TraverseDescendantsAction.SkipSubtreeAndContinueTraversal, DragTraversalFunction(started, 0).invoke(detached))
        assertFalse(started.element)
        assertEquals(TraverseDescendantsAction.ContinueTraversal, DragTraversalFunction(at(0f), attached, started).invoke(attached))
        assertTrue(started.element)
        val flag = Ref.BooleanRef()
        // Kind 1 goes on until a scrollable container is enabled, then stays stopped.
        val scrollable = DragTraversalFunction(flag, 1)
        val found = listOf(false, true, false).map { scrollable.invoke(v.ScrollableContainerNode(it)) }
        // True while searching; after the first enabled container, false from then on.
        assertEquals(listOf(true, false, false), found)
        val hover = listOf(false, true).map { DragTraversalFunction(flag, 2).invoke(v0.k_2().apply { cursorInBoundsOfNode = it }) }
        // Kind 2 stops at the first node with the cursor in bounds and leaves flag false.
        assertEquals(listOf(TraverseDescendantsAction.ContinueTraversal, TraverseDescendantsAction.CancelTraversal), hover)
        assertFalse(flag.element)
    }
}
