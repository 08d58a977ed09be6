package app.result

/** Receives the result of a registered request. */
fun interface ResultCallback {
    /**
     * result is what the contract's parseResult returned, so it may be null.
     */
    fun onResult(result: Any?)
}
