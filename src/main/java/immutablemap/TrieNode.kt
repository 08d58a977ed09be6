package immutablemap

import collections.persistent.PersistentHashMapBuilder
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf
import mutability.MutationResult

/**
 * Root of a hash trie, built on kotlinx.collections.immutable's persistent hash map (whose own trie
 * node is internal): that map hashes the keys, so hash and shift are not needed here. Edits return a
 * new node (the same one when nothing changed, null when it emptied) and report to the builder: the
 * previous value in modificationCounter, a size change through updateSize.
 */
class TrieNode<K, V>(internal val map: PersistentMap<K, V>) {
    fun contains(hash: Int, shift: Int, key: K): Boolean = map.containsKey(key)

    fun get(hash: Int, shift: Int, key: K): V? = map[key]

    fun insert(hash: Int, key: K, value: V, shift: Int, builder: PersistentHashMapBuilder<K, V>): TrieNode<K, V> {
        // An existing key keeps the size and reports its old value. A new key grows the size by
        // one.
        if (map.containsKey(key)) builder.modificationCounter = map[key] else builder.updateSize(builder.size + 1)
        return of(map.put(key, value))!!
    }

    fun mutablePutAll(other: TrieNode<K, V>, shift: Int, counter: MutationResult, builder: PersistentHashMapBuilder<K, V>): TrieNode<K, V> {
        // Counts the overlapping keys, e.g. 3 of 5 incoming keys already present adds 3. The size
        // is not updated here.
        counter.count += other.map.keys.count { map.containsKey(it) }
        // If the merged map is empty, of gives null and this node is returned instead.
        return of(map.putAll(other.map)) ?: this
    }

    fun remove(hash: Int, key: K, value: V, shift: Int, builder: PersistentHashMapBuilder<K, V>): TrieNode<K, V>? {
        val next = map.remove(key, value)
        // The map is unchanged when the key's value differs, so the size drops only on an actual
        // removal.
        if (next !== map) builder.updateSize(builder.size - 1)
        return of(next)
    }

    @Suppress("UNCHECKED_CAST")
    fun remove(hash: Int, key: K?, shift: Int, builder: PersistentHashMapBuilder<K, V>): TrieNode<K, V>? {
        // This is an unchecked cast, so a null key is passed on as it is.
        key as K
        if (map.containsKey(key)) {
            builder.modificationCounter = map[key]
            builder.updateSize(builder.size - 1)
        }
        return of(map.remove(key))
    }

    private fun of(next: PersistentMap<K, V>): TrieNode<K, V>? =
        if (next === map) this else if (next.isEmpty()) null else TrieNode(next)

    companion object {
        val EMPTY = TrieNode(persistentHashMapOf<Nothing, Nothing>())
    }
}
