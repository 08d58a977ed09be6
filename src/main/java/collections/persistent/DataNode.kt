package collections.persistent

/** Map of [size] entries from thread ids ([keys]) to [values]. */
class DataNode(val size: Int, val keys: LongArray, val values: Array<Any?>)
