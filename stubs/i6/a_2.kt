// Stand-in for konfetti-core's Shape.Circle (a is its instance).
package i6

class a_2 private constructor() : c_2 {
    companion object {
        @JvmField val a = a_2()
    }
}
