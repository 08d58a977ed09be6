// Stand-in for konfetti-core's Position (nl.dionsegijn.konfetti.core.Position): where a party starts.
package Z3

abstract class f {
    /** The start point in a [width] x [height] draw area, as (x, y) in pixels. */
    abstract fun a(width: Int, height: Int): Pair<Float, Float>
}
