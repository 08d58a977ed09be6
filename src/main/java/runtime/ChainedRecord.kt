package runtime

/**
 * A record that read some state: [owner] is told to release it, [value] is what it holds. It is
 * valid while it has both.
 */
class ChainedRecord(var owner: Owner?, var value: Any?) {
    /**
     * A cleared owner or a null value makes the record invalid.
     */
    fun isValid(): Boolean = owner != null && value != null

    fun interface Owner {
        fun release(record: ChainedRecord, value: Any?)
    }
}
