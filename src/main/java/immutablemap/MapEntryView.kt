package immutablemap

import collections.persistent.PersistentHashMapBuilder

/**
 * Live view of a builder: kind 0 its entries (setting a value puts it), kind 1 its keys. Iteration runs
 * over what the builder held when it began; removing through the iterator removes from the builder.
 */
class MapEntryView<K, V, E>(private val kind: Int, private val builder: PersistentHashMapBuilder<K, V>) :
    AbstractMutableSet<E>() {
    override val size: Int get() = builder.size

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<E> = object : MutableIterator<E> {
        // build() takes a snapshot, so builder edits made during iteration do not change what this
        // yields.
        private val entries = builder.build().mapTrieRoot.map.entries.iterator()
        private var last: Map.Entry<K, V>? = null

        override fun hasNext(): Boolean = entries.hasNext()

        override fun next(): E {
            val entry = entries.next().also { last = it }
            // Kind 1 yields keys; any other kind yields entries that write through.
            return (if (kind == 1) entry.key else Entry(entry.key, entry.value)) as E
        }

        override fun remove() {
            // Needs next() first: last is null until then, and the !! throws.
            builder.removeKey(last!!.key)
        }
    }

    private inner class Entry(key: K, value: V) : java.util.AbstractMap.SimpleEntry<K, V>(key, value) {
        /**
         * Updates this entry's own copy first, then puts the new value into the builder.
         */
        override fun setValue(value: V): V = super.setValue(value).also { builder.put(key, value) }
    }
}
