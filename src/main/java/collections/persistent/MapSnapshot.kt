package collections.persistent

import immutablemap.PersistentHashMap
import immutablemap.TrieNode

/** Persistent map that a [PersistentHashMapBuilder] starts from and builds. */
class MapSnapshot<K, V>(node: TrieNode<K, V>, size: Int) : PersistentHashMap<K, V>(node, size)
