// Stand-in for konfetti-core's Rotation (nl.dionsegijn.konfetti.core.Rotation): how fast confetti spins.
package app.confetti

data class Rotation(val enabled: Boolean = true, val speed: Float = 1f, val variance: Float = 0.5f)
