package app.confetti

/**
 * Defaults are damping 0.9, fade-out enabled and no delay; other fields must be given.
 */
data class Party(
    val angle: Int,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float = 0.9f,
    val size: List<h6.e_2>,
    val colors: List<Int>,
    val shapes: List<i6.c_2>,
    val timeToLive: Long,
    val fadeOutEnabled: Boolean = true,
    val position: Z3.f,
    val delay: Int = 0,
    val rotation: Rotation,
    val emitter: h6.b_2
)
