// Stand-in for konfetti-core's Size (nl.dionsegijn.konfetti.core.models): a confetti piece's size in dp.
package h6

data class e_2(val sizeInDp: Int)
