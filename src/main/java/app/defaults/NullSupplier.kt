package app.defaults

/**
 * Function that always returns null. Singleton.
 */
internal object NullSupplier : () -> Any? {
    /**
     * Returning Nothing? still satisfies the Any? result of the function type.
     */
    override fun invoke(): Nothing? = null
}
