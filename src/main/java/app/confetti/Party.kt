/*
 * Describes one confetti burst: launch angle and spread, speed and maxSpeed, damping, sizes,
 * colors, shapes, lifetime, fading, start position, delay, rotation and emitter config; damping
 * defaults to 0.9, fading to enabled and delay to 0.
 */
package app.confetti

import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

data class Party(
    val angle: Int,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float = 0.9f,
    val size: List<Size>,
    val colors: List<Int>,
    val shapes: List<Shape>,
    val timeToLive: Long,
    val fadeOutEnabled: Boolean = true,
    val position: Position,
    val delay: Int = 0,
    val rotation: Rotation,
    val emitter: EmitterConfig
)
