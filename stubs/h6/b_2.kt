// Stand-in for konfetti-core's EmitterConfig (nl.dionsegijn.konfetti.core.emitter): how long a party
// emits (a, in ms) and the seconds between two new confetti pieces (b, 1/700 for 700 per second).
package h6

class b_2 {
    var a: Long = 0L
    var b: Float = 0f
}
