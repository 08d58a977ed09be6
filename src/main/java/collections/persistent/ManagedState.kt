package collections.persistent

import kotlin.jvm.internal.Lambda
import runtime.ChainedRecord

/**
 * State kept in one composer slot for a lambda [key]: its current block [value]; when [isPending]
 * (tracked), the records that read it, one in [map] and more in [list].
 */
class ManagedState(val key: Int, var value: Lambda<*>?, val isPending: Boolean) {
    /**
     * Both start null; map holds one reader, list any others.
     */
    var map: ChainedRecord? = null
    var list: MutableList<ChainedRecord>? = null
}
