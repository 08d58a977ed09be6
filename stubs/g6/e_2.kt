// Stand-in for konfetti-core's Position.Relative: a start point as fractions of the draw area's size.
package g6

data class e_2(val x: Double, val y: Double) : Z3.f() {
    override fun a(width: Int, height: Int) = Pair((x * width).toFloat(), (y * height).toFloat())
}
