/*
 * Tests StateUtils. rememberState returns the state kept under a slot key in the composer's slot
 * list. When it is reused with a new block, it takes the new block and releases the state's
 * chained records to their owner. isCompatible and slotBits are checked against fixed expected
 * values.
 */
package collections.persistent

import kotlin.jvm.internal.Lambda
import org.junit.Assert.*
import org.junit.Test
import runtime.ChainedRecord
import runtime.ComposerImpl

class StateUtilsTest {
    class Block : Lambda<Any?>(2)

    private val released = ArrayList<ChainedRecord>()
    /**
     * The owner collects every record it is asked to release, so the test can compare them with
     * the records it attached.
     */
    private val owner = ChainedRecord.Owner { record, _ -> released += record }

    @Test
    fun rememberStateKeepsOneStatePerSlotAndReleasesRecordsOnANewBlock() {
        val slots = ArrayList<Any?>()
        val state = StateUtils.rememberState(7, Block(), ComposerImpl(slots))
        val records = listOf(ChainedRecord(owner, "a"), ChainedRecord(owner, "b"))
        state.map = records[0]
        state.list = mutableListOf(records[1])
        val next = Block()
        // A second composer over the same slots list must find the state the first composer stored
        // under key 7.
        val composer = ComposerImpl(slots)
        assertSame(state, StateUtils.rememberState(7, next, composer))
        assertSame(next, state.value)
        assertEquals(records, released)
        assertTrue(state.map == null && state.list!!.isEmpty())
        assertNotSame(state, StateUtils.rememberState(8, next, composer))
    }

    @Test
    fun isCompatibleAndSlotBits() {
        val record = ChainedRecord(owner, 1)
        val heads = listOf(null, record, ChainedRecord(owner, 1), ChainedRecord(null, 2), ChainedRecord(owner, 2))
        // Only the head that has the same owner but the value 2 is incompatible; the null head and
        // the head with a null owner both pass.
        assertEquals(listOf(true, true, true, true, false), heads.map { StateUtils.isCompatible(it, record) })
        assertEquals(listOf(2, 48), listOf(StateUtils.slotBits(1, 0), StateUtils.slotBits(3, 1)))
        // slotBits gives 2 for (1, 0) and 48 for (3, 1), and the same value for slot 2 as for slot
        // 12.
        assertEquals(StateUtils.slotBits(5, 2), StateUtils.slotBits(5, 12))
    }
}
