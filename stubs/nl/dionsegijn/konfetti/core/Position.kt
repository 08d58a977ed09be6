// Stand-in for konfetti-core's Position: where a party starts; Relative is a point given as fractions of the
// draw area's size.
package nl.dionsegijn.konfetti.core

abstract class Position {
    /**
     * Drops x and y; konfetti's Relative keeps both.
     */
    class Relative(x: Double, y: Double) : Position()
}
