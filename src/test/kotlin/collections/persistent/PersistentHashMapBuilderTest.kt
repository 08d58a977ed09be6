/*
 * Checks PersistentHashMapBuilder, a mutable map built over a persistent trie snapshot. put and
 * remove return the previous value, and build returns a snapshot that later edits leave unchanged.
 * putAll merges from other builders, from persistent maps and from plain maps. Entries whose key
 * or value is not a MapKey or MapValue are counted but cannot be found.
 */
package collections.persistent

import immutablemap.TrieNode
import org.junit.Assert.*
import org.junit.Test
import runtime.MapKey
import runtime.MapValue

class PersistentHashMapBuilderTest {
    data class Key(val id: Int) : MapKey
    data class Value(val id: Int) : MapValue

    @Suppress("UNCHECKED_CAST")
    private fun builder(vararg ids: Int) = PersistentHashMapBuilder(MapSnapshot(TrieNode.EMPTY as TrieNode<Any, Any>, 0))
        .apply { ids.forEach { put(Key(it), Value(it)) } }

    @Test
    fun editsMergesAndSnapshots() {
        val map = builder(1)
        assertEquals(Value(1), map.put(Key(1), Value(10)))
        assertNull(map.put(Key(2), Value(2)))
        assertTrue(map.size == 2 && map[Key(1)] == Value(10) && map.containsKey(Key(2)) && map.containsValue(Value(2)))
        val first = map.build()
        // A second build with no edit in between returns the very same snapshot instance.
        assertSame(first, map.build())
        // The two-argument remove only removes when the stored value equals the given one;
        // Value(3) does not match Value(2).
        assertFalse(map.remove(Key(2), Value(3)))
        assertTrue(map.remove(Key(2), Value(2)))
        assertEquals(Value(10), map.remove(Key(1)))
        assertEquals(0, map.size)
        assertEquals(mapOf(Key(1) to Value(10), Key(2) to Value(2)), first)
        // Merging a builder and a persistent map counts shared keys once; incoming values win.
        map.putAll(builder(0, 2).apply { put(Key(1), Value(0)) })
        map.putAll(builder(1, 3).build())
        map.putAll(mapOf(Key(4) to Value(4)))
        // The map is empty before the merges. They add keys 0, 1 (to Value(0)) and 2, then keys 1
        // (now Value(1)) and 3, then key 4, which makes five distinct keys.
        assertEquals(5, map.size)
        assertEquals(Value(1), map[Key(1)])
        assertEquals(setOf(0, 1, 2, 3, 4), map.keys.map { (it as Key).id }.toSet())
        map.clear()
        assertTrue(map.isEmpty() && map.build().isEmpty())
        // Keys and values of other types are absent.
        map["plain"] = Value(1)
        map[Key(1)] = "text"
        // The two foreign entries raise size to 2, yet containsKey, get and remove by that key all
        // see nothing.
        assertTrue(map.size == 2 && !map.containsKey("plain") && map["plain"] == null && map.remove("plain") == null)
        assertEquals(Value(9), map.getOrDefault("plain", Value(9)))
        assertFalse(map.containsValue("text"))
    }
}
