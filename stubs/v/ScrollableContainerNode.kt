// Stand-in for foundation's ScrollableContainerNode (internal there, its enabled flag obfuscated as y):
// a traversable node with the scrollable container key.
package v

import B0.y0
import c0.n_2

class ScrollableContainerNode(@JvmField var y: Boolean) : n_2(), y0 {
    override fun p(): Any = ScrollableContainerNode::class
}
