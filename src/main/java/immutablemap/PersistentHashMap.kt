package immutablemap

/** Read-only map of the [trieSize] entries in [mapTrieRoot]. */
open class PersistentHashMap<K, V>(val mapTrieRoot: TrieNode<K, V>, val trieSize: Int) : AbstractMap<K, V>() {
    /**
     * Reports trieSize as given, without counting the entries in mapTrieRoot.
     */
    override val size: Int get() = trieSize
    override val entries: Set<Map.Entry<K, V>> get() = mapTrieRoot.map.entries
}
