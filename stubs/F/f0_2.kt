// Stand-in for an obfuscated no-argument action (F.f0_2) that DispatchLambda kind 14 runs.
package F

fun interface f0_2 {
    fun invoke()
}
