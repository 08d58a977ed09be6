// Stand-in for konfetti-core's PartyEmitter (nl.dionsegijn.konfetti.core.emitter): holds the
// EmitterConfig and pixel density a PartySystem builds it with; emitting belongs to the renderer.
package h6

class c_2(private val config: b_2, private val pixelDensity: Float)
