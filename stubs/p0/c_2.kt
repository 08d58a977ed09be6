// Stand-in for an unidentified Compose draw node (obfuscated p0.c_2): g draws it into a DrawScope with
// its draw block, i is an optional extra block run after it.
package p0

class c_2(private val draw: (C_2) -> Unit) {
    @JvmField var i: ((C_2) -> Any?)? = null

    fun g(scope: C_2) = draw(scope)
}
