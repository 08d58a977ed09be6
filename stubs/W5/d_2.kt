// Stand-in for kotlinx.coroutines' MutexImpl (obfuscated W5.d_2, internal there): keeps the owner
// field that g updates and hands the locking on to kotlinx.coroutines.sync.Mutex.
package W5

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class d_2(locked: Boolean) {
    @JvmField val l: Mutex = Mutex(locked)
    @Volatile @JvmField var owner: Any? = null

    /** Unlocks for [owner] (any owner when null) and clears the owner; throws when not locked. */
    fun d(owner: Any?) {
        l.unlock(owner)
        this.owner = null
    }

    companion object {
        @JvmField val g = AtomicReferenceFieldUpdater.newUpdater(d_2::class.java, Any::class.java, "owner")
    }
}
