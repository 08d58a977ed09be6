// Stand-in for konfetti-core's Shape (nl.dionsegijn.konfetti.core.models): a confetti piece's shape.
package i6

interface c_2
