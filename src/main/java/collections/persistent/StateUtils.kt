/*
 * Provides helpers for composition state. These are bit packing for per-slot flags, reuse of a
 * ManagedState stored in the composer's slots, a check that two chained records are compatible,
 * and a shared empty DataNode.
 */
package collections.persistent

import runtime.ChainedRecord
import runtime.ComposerImpl
import runtime.Markers
import kotlin.jvm.internal.Lambda

object StateUtils {

    // Moves the bits into the 3-bit group of the given slot (10 groups, lowest bit left free).
    fun slotBits(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

    fun rememberState(
        snapshotId: Int,
        value: Lambda<*>,
        composer: ComposerImpl
    ): ManagedState {
        // On first composition the slot holds Uninitialized, so a new ManagedState is created and
        // stored; later compositions reuse the stored one.
        var result = composer.next()
        if (result === Markers.Uninitialized) {
            result = ManagedState(snapshotId, value, true)
            composer.updateValue(result)
        }
        result as ManagedState
        if (result.value != value) {
            // Records are released only when an existing non-null value is replaced while
            // isPending is set; each record's owner releases it, and the holders are cleared.
            val firstStored = result.value == null
            result.value = value
            if (!firstStored && result.isPending) {
                result.map?.let {
                    it.owner?.release(it, null)
                    result.map = null
                }
                result.list?.let { list ->
                    for (i in 0 until list.size) (list[i] as ChainedRecord).let {
                        it.owner?.release(it, null)
                    }
                    list.clear()
                }
            }
        }
        return result
    }

    /**
     * A null head counts as compatible; otherwise the head must be invalid, the same record, or
     * hold an equal value.
     */
    fun isCompatible(head: ChainedRecord?, record: ChainedRecord) = head == null || (
            head is ChainedRecord &&
                    (!head.isValid() || head == record || head.value == record.value))


    val EMPTY = DataNode(0, LongArray(0), arrayOfNulls<Any>(0))
}
