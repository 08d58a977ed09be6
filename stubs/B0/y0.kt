// Stand-in for Compose's TraversableNode (obfuscated B0.y0): p() is its traverse key.
package B0

interface y0 {
    fun p(): Any
}
