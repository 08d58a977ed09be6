/*
 * Exposes an enum constant's ordinal, its zero-based position in the declaration, as a plain
 * function.
 */
package enums

object EnumOrdinals {
    fun ordinal(value: Enum<*>): Int = value.ordinal
}
