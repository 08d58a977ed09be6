/*
 * Provides a mutable map view over a persistent hash trie. Each edit replaces the current root
 * with the root that the trie operation returns, and the operation is given this builder so it can
 * report back. put and removeKey clear modificationCounter, call the trie, and return what the
 * field holds afterwards. build() packages the current root and size into a MapSnapshot. Lookups
 * and removals by key skip the trie entirely for keys that are not MapKey.
 */
package collections.persistent

import runtime.MapKey
import runtime.MapValue
import immutablemap.MapEntryView
import immutablemap.MapValuesView
import immutablemap.PersistentHashMap
import immutablemap.TrieNode
import mutability.MutationOwnership
import mutability.MutationResult

class PersistentHashMapBuilder<K, V>(private var snapshot: MapSnapshot<K, V>) : AbstractMutableMap<K, V>() {

    /**
     * Despite its name, this field holds the builder's current root; it starts as the snapshot's
     * root and is replaced on every edit.
     */
    private var originalTrieRoot: TrieNode<K, V> = snapshot.mapTrieRoot
    override var size: Int = snapshot.trieSize
        private set


    internal fun build(): MapSnapshot<K, V> {
        // The check is by identity: if no edit replaced the root, the same snapshot object is
        // returned. A new snapshot also gets a fresh MutationOwnership.
        if (originalTrieRoot !== snapshot.mapTrieRoot) {
            ownership = MutationOwnership()
            snapshot = MapSnapshot(originalTrieRoot, size)
        }
        return snapshot
    }

    override fun containsKey(key: K): Boolean {
        return if (key is MapKey) hasKey(key) else false
    }

    override fun get(key: K): V? {
        return if (key is MapKey) lookup(key) else null
    }

    override fun put(key: K, value: V): V? {
        modificationCounter = null
        originalTrieRoot = originalTrieRoot.insert(key.hashCode(), key, value, 0, this)
        return modificationCounter as V?
    }

    override fun putAll(from: Map<out K, V>) {
        // The fast trie merge applies only to a PersistentHashMap or another builder (which is
        // built first). Any other map goes through super.putAll, which adds entries one at a time
        // through put.
        val m = from as? PersistentHashMap<K, V> ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (m != null) {
            val mutations = MutationResult()
            mutations.count = 0
            val oldTrieSize = size
            originalTrieRoot = originalTrieRoot.mutablePutAll(m.mapTrieRoot, 0, mutations, this)
            // mutations.count is subtracted as the overlap. For example, with 5 entries here, 3 in
            // m and a count of 1, the new size is 5 + 3 - 1 = 7.
            val newSize = oldTrieSize + m.trieSize - mutations.count
            // Skipping the update when nothing was added keeps modCount unchanged.
            if (oldTrieSize != newSize) updateSize(newSize)
        } else {
            super.putAll(from)
        }
    }

    /**
     * entries and keys share MapEntryView, told apart by its first argument (0 or 1); every access
     * builds a new view over this builder.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapEntryView(0, this)

    override val keys: MutableSet<K>
        get() = MapEntryView(1, this)

    override val values: MutableCollection<V>
        get() = MapValuesView(this)


    override fun remove(key: K): V? {
        return if (key is MapKey) removeKey(key) else null
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        // When the trie returns null it has become empty and is replaced by EMPTY. Success is
        // judged only by whether size changed during the call.
        originalTrieRoot = originalTrieRoot.remove(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldSize != size
    }

    override fun clear() {
        originalTrieRoot = TrieNode.EMPTY as TrieNode<K, V>
        updateSize(0)
    }

    override fun containsValue(value: V): Boolean {
        // Values that are not MapValue are reported absent without a scan.
        return if (value is MapValue) super.containsValue(value) else false
    }

    override fun getOrDefault(key: K, defaultValue: V): V {
        return if (key is MapKey) super.getOrDefault(key, defaultValue) else defaultValue
    }

    internal fun removeKey(key: K?): V? {
        modificationCounter = null
        originalTrieRoot = originalTrieRoot.remove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return modificationCounter as V?
    }

    internal fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

    /**
     * The trie call may write a value here; put and removeKey return it as the previous value.
     */
    internal var modificationCounter: Any? = null

    internal fun hasKey(key: K): Boolean = originalTrieRoot.contains(key.hashCode(), 0, key)

    internal fun lookup(key: K): V? = originalTrieRoot.get(key.hashCode(), 0, key)

    internal var ownership = MutationOwnership()

    var modCount = 0
}
