// Stand-in for konfetti-core's Size (nl.dionsegijn.konfetti.core.models): a confetti piece's size in dp.
package h6

class e_2(sizeInDp: Int)
