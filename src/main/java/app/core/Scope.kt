package app.core

/** An input method session; it stays closed once disposed. */
class Scope {
    var isDisposed = false
        private set

    fun dispose() {
        // Irreversible: the private setter lets only this call change the flag.
        isDisposed = true
    }
}
