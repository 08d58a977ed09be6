// Stand-in for konfetti-core's PartyEmitter (nl.dionsegijn.konfetti.core.emitter): while its
// EmitterConfig's time lasts it creates confetti at the config's rate and moves it by the party's settings.
package h6

import app.confetti.Particle
import app.confetti.Party
import java.util.Random
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

class c_2(private val config: b_2, private val pixelDensity: Float, private val random: Random = Random()) {
    private class Piece(
        var x: Float, var y: Float, var vx: Float, var vy: Float, val size: Float, val color: Int,
        val shape: i6.c_2, val spin: Float, var rotation: Float, var ageMs: Float,
    )

    private val pieces = ArrayList<Piece>()
    private var elapsedMs = 0f
    private var owedSeconds = 0f

    /** Runs [deltaTime] seconds in a [width] x [height] area and returns the confetti alive. */
    fun a(deltaTime: Float, party: Party, width: Int, height: Int): List<Particle> {
        owedSeconds += (deltaTime * 1000).coerceAtMost(config.a - elapsedMs).coerceAtLeast(0f) / 1000
        val count = (owedSeconds / config.b).toInt()
        owedSeconds -= count * config.b
        val (x, y) = party.position.a(width, height)
        repeat(count) { pieces.add(create(party, x, y)) }
        elapsedMs += deltaTime * 1000
        val frames = deltaTime * 60
        val damping = party.damping.pow(frames)
        pieces.forEach {
            it.vy += GRAVITY * pixelDensity * frames
            it.vx *= damping
            it.vy *= damping
            it.x += it.vx * frames
            it.y += it.vy * frames
            it.rotation += it.spin * frames
            it.ageMs += deltaTime * 1000
        }
        pieces.removeAll { it.ageMs >= party.timeToLive || it.y > height }
        return pieces.map {
            val alpha = if (party.fadeOutEnabled) (255 * (1 - it.ageMs / party.timeToLive)).toInt() else 255
            Particle(it.x, it.y, it.size, it.size, it.color, it.rotation, 1f, it.shape, alpha)
        }
    }

    /** True once the emitting time is over and every piece has gone. */
    fun b(): Boolean = elapsedMs >= config.a && pieces.isEmpty()

    private fun create(party: Party, x: Float, y: Float): Piece {
        val direction = Math.toRadians(party.angle + party.spread * (random.nextDouble() - 0.5))
        val speed = (party.speed + random.nextFloat() * (party.maxSpeed - party.speed)) * pixelDensity
        val rotation = party.rotation
        val spin = if (rotation.enabled) rotation.speed * (1 + rotation.variance * (random.nextFloat() * 2 - 1)) * 8 else 0f
        return Piece(
            x, y, (cos(direction) * speed).toFloat(), (sin(direction) * speed).toFloat(),
            party.size[random.nextInt(party.size.size)].sizeInDp * pixelDensity,
            party.colors[random.nextInt(party.colors.size)], party.shapes[random.nextInt(party.shapes.size)],
            spin, 0f, 0f,
        )
    }

    private companion object {
        const val GRAVITY = 0.5f
    }
}
