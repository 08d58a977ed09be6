package W5

import org.junit.Assert.*
import org.junit.Test

class MutexSemaphoreTest {
    @Test
    fun cancelHandlerClearsTheOwnerAndUnlocks() {
        val mutex = d_2(true)
        d_2.g.set(mutex, "owner")
        // Kind 1 clears the owner and then unlocks.
        b_2(mutex, c_2(), 1).invoke(null)
        assertNull(mutex.owner)
        assertFalse(mutex.l.isLocked)
        // Kind 0 unlocks and leaves the owner alone.
        assertFalse(d_2(true).also { b_2(it, c_2(), 0).invoke(null) }.l.isLocked)
        // On a mutex that is not locked the unlock fails; kind 1 has cleared the owner before it.
        val open = d_2(false).apply { owner = "x" }
        assertThrows(IllegalStateException::class.java) { b_2(open, c_2(), 0).invoke(null) }
        assertEquals("x", open.owner)
        // The owner is cleared even though the unlock that follows throws.
        assertThrows(IllegalStateException::class.java) { b_2(open, c_2(), 1).invoke(null) }
        assertNull(open.owner)
    }
}
