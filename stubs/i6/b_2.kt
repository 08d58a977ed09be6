// Stand-in for konfetti-core's Shape.Square (a is its instance).
package i6

class b_2 private constructor() : c_2 {
    companion object {
        @JvmField val a = b_2()
    }
}
