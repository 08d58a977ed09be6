package runtime

/** A key that a [collections.persistent.PersistentHashMapBuilder] holds values for. */
interface MapKey
