// Stand-in for the draw block that Compose's CacheDrawScope.onDrawBehind wraps (obfuscated B.N_2).
package B

import B0.J_2

fun interface N_2 {
    fun invoke(scope: J_2)
}
