package immutablemap

import collections.persistent.PersistentHashMapBuilder

/** Live view of the values of a builder; removing through the iterator removes the entry. */
class MapValuesView<K, V>(private val builder: PersistentHashMapBuilder<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int get() = builder.size

    /**
     * Throws because a value alone gives no key to add it under.
     */
    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<V> {
        // Uses the entry view so that removal takes the same builder path. Values come in the
        // snapshot's order.
        val entries = MapEntryView<K, V, MutableMap.MutableEntry<K, V>>(0, builder).iterator()
        return object : MutableIterator<V> {
            override fun hasNext(): Boolean = entries.hasNext()
            override fun next(): V = entries.next().value
            override fun remove() = entries.remove()
        }
    }
}
