// Stand-in for Compose's PrecomposedSlotHandle (obfuscated z0.S_2): a() disposes the slot.
package z0

fun interface S_2 {
    fun a()
}
