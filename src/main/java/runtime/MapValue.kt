package runtime

/** A value that a [collections.persistent.PersistentHashMapBuilder] holds. */
interface MapValue
