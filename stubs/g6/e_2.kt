// Stand-in for konfetti-core's Position.Relative: a start point as fractions of the draw area's size.
package g6

class e_2(x: Double, y: Double) : Z3.f()
