package runtime

/**
 * One composition pass over [slots]: next() reads the slot at the cursor (Markers.Uninitialized past
 * the end) and moves on, updateValue stores into the slot just read. A new pass is a new ComposerImpl
 * over the same slots.
 */
class ComposerImpl(private val slots: MutableList<Any?>) {
    private var index = 0

    /**
     * Reading past the end still advances index.
     */
    fun next(): Any? = slots.getOrElse(index++) { Markers.Uninitialized }

    fun updateValue(value: Any?) {
        // Must follow a next(): before one, index - 1 is -1 and the write throws.
        if (index - 1 < slots.size) slots[index - 1] = value else slots.add(value)
    }
}
