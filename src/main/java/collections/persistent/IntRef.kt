/*
 * Wraps one mutable Int so that callers can share and update it.
 */
package collections.persistent

internal class IntRef {

    var element = 0

    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
