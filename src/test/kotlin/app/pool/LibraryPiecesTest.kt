/*
 * Plain JUnit tests for ObjectPool's last-in, first-out reuse within a fixed capacity and for
 * FontScaleConverter's piecewise linear mapping between its sp and dp tables.
 */
package app.pool

import app.fontscale.FontScaleConverter
import org.junit.Assert.*
import org.junit.Test

class LibraryPiecesTest {

    @Test
    fun poolHandsBackTheLastReleasedWithinItsCapacity() {
        val pool = ObjectPool<Any>(2)
        val (a, b, c) = List(3) { Any() }
        assertNull(pool.acquire())
        pool.release(a)
        pool.release(b)
        pool.release(c) // full: dropped
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
        // releaseIfAbsent accepts an object the pool does not hold and throws for one it holds.
        // With a and b held it is at capacity 2, so c is refused with false.
        assertTrue(pool.releaseIfAbsent(a))
        assertThrows(IllegalStateException::class.java) { pool.releaseIfAbsent(a) }
        assertTrue(pool.releaseIfAbsent(b))
        assertFalse(pool.releaseIfAbsent(c))
        assertThrows(IllegalArgumentException::class.java) { ObjectPool<Any>(0) }
        val defaultPool = ObjectPool<Int>()
        repeat(257) { defaultPool.release(it) }
        // 257 releases keep 0 to 255 and drop 256, so the default capacity is 256, and acquire
        // returns the newest kept value.
        assertEquals(255, defaultPool.acquire())
    }

    @Test
    fun fontScaleConverterInterpolatesAlongItsTable() {
        val sp = floatArrayOf(8f, 10f, 20f)
        val dp = floatArrayOf(12f, 14f, 24f)
        val converter = FontScaleConverter(sp, dp)
        assertEquals(14f, converter.convertSpToDp(10f), 1e-4f)
        // 15 is halfway between 10 and 20, so the result is halfway between 14 and 24, which is
        // 19; a negative input mirrors the positive one.
        assertEquals(19f, converter.convertSpToDp(15f), 1e-4f)
        assertEquals(-19f, converter.convertSpToDp(-15f), 1e-4f)
        // 4 is interpolated between (0, 0) and (8, 12), giving 6; 30 uses the last pair's ratio,
        // 30 × 24/20 = 36.
        assertEquals(6f, converter.convertSpToDp(4f), 1e-4f) // below the table: from 0
        assertEquals(36f, converter.convertSpToDp(30f), 1e-4f) // past it: last ratio
        // The reverse direction uses the same table, so 19 dp maps back to 15 sp.
        assertEquals(15f, converter.convertDpToSp(19f), 1e-4f)
        val same = FontScaleConverter(sp.copyOf(), dp.copyOf())
        // Equality and hashCode compare the tables' contents, not the array instances.
        assertEquals(converter, same)
        assertEquals(converter.hashCode(), same.hashCode())
        assertNotEquals(converter, FontScaleConverter(sp, floatArrayOf(12f, 14f, 25f)))
        // Tables of different lengths are rejected.
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(sp, floatArrayOf(1f)) }
    }
}
