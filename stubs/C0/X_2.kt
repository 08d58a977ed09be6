// Stand-in for the user block of animation-core's animate(...) (obfuscated C0.X_2): gets the value and
// the velocity.
package C0

fun interface X_2 {
    fun invoke(value: Any?, velocity: Any?)
}
