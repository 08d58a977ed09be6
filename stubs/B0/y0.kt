// Stand-in for Compose's TraversableNode (obfuscated B0.y0): traverseKey groups the nodes a traversal visits.
package B0

interface y0 {
    val traverseKey: Any
}
