package functions

/** A click action of an option row. */
typealias Action = () -> Unit
