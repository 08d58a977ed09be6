// Stand-ins for konfetti-core's EmitterConfig (how long a party emits, a, in ms, and the seconds between two
// new confetti pieces, b: 1/700 for 700 per second) and PartyEmitter (holds the EmitterConfig and pixel density
// a PartySystem builds it with; emitting belongs to the renderer).
package nl.dionsegijn.konfetti.core.emitter

class EmitterConfig {
    var a: Long = 0L
    var b: Float = 0f
}

class PartyEmitter(private val config: EmitterConfig, private val pixelDensity: Float)
