package app.pool

/**
 * Fixed-capacity stack pool. [acquire] returns the most-recently-released instance,
 * or null if the pool is empty. [release] returns the instance to the top of the
 * stack (if there is room).
 *
 * [releaseIfAbsent] additionally rejects an instance that is already in the pool,
 * at the cost of a linear scan.
 */
open class ObjectPool<T : Any> {
    private val pool: Array<Any?>
    private var size: Int = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxSize)
    }

    constructor() {
        // Skips the size check and uses a fixed capacity of 256.
        pool = arrayOfNulls(256)
    }

    /** Borrows an instance if available, or returns null. */
    fun acquire(): T? {
        return if (size > 0) {
            val idx = size - 1
            @Suppress("UNCHECKED_CAST")
            val item = pool[idx] as T
            // Clears the slot so the pool keeps no reference to a borrowed instance.
            pool[idx] = null
            size--
            item
        } else {
            null
        }
    }

    /** Returns [instance] to the pool. Silently drops it when the pool is full. */
    fun release(instance: T) {
        if (size < pool.size) {
            // Writes at the current size, then increments: with capacity 2 and size 1 the item
            // lands in slot 1.
            pool[size++] = instance
        }
    }

    /**
     * Releases [instance] only if it isn't already in the pool.
     *
     * @return true if the instance was added; false if the pool was full.
     * @throws IllegalStateException if [instance] is already in the pool
     */
    fun releaseIfAbsent(instance: T): Boolean {
        var i = 0
        val count = size
        var alreadyPresent = false
        // Scans only the occupied slots below size and compares by identity, not equals.
        while (i < count) {
            if (pool[i] === instance) {
                alreadyPresent = true
                break
            }
            i++
        }
        if (alreadyPresent) {
            // A duplicate throws rather than returning false, so false always means the pool was
            // full.
            error("Already in the pool!")
        }
        return if (size < pool.size) {
            pool[size++] = instance
            true
        } else {
            false
        }
    }
}
