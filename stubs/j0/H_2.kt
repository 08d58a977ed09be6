// Stand-in for Compose's CompositingStrategy helper (obfuscated j0.H_2): n tells the Auto strategy (0).
package j0

object H_2 {
    fun n(strategy: Int): Boolean = strategy == 0
}
