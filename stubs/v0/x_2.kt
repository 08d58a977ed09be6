// Stand-in for Compose's PointerEventHandlerCoroutine (obfuscated v0.x_2): n is the pending pointer
// awaiter, whose k(cause) cancels it.
package v0

class x_2 {
    @JvmField var n: Awaiter? = null

    fun interface Awaiter {
        fun k(cause: Throwable)
    }
}
