package app.confetti

/**
 * Immutable state of one confetti piece; changes mean a new copy.
 */
data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: i6.c_2,
    val alpha: Int,
)
