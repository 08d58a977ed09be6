// Stand-ins for WorkManager's WorkDatabase and WorkDatabase_Impl (not on the classpath): an in-memory store of
// work specs and progress with nested transactions; the outermost end keeps the changes only when every level
// was marked successful.
package androidx.work.impl

import androidx.work.Data
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpec

abstract class WorkDatabase {
    val specs = HashMap<String, WorkSpec>()
    val progress = HashMap<String, Data>()
    private val levels = ArrayList<Boolean>()
    private var failed = false
    private var saved: Map<String, Data> = emptyMap()

    fun beginTransaction() {
        // Only progress is saved, so a rollback keeps spec changes, unlike Room, which undoes
        // every table.
        if (levels.isEmpty()) saved = HashMap(progress)
        levels.add(false)
    }

    fun setTransactionSuccessful() {
        levels[levels.size - 1] = true
    }

    fun endTransaction() {
        if (!levels.removeAt(levels.size - 1)) failed = true
        if (levels.isEmpty()) {
            if (failed) {
                progress.clear()
                progress.putAll(saved)
            }
            failed = false
        }
    }

    fun workSpecDao() = SpecDao()

    fun workProgressDao() = WorkProgressDao_Impl(this, WorkProgressDao(this))

    inner class SpecDao {
        fun getWorkSpec(id: String): WorkSpec? = specs[id]
    }
}

class WorkDatabase_Impl : WorkDatabase() {
    /** Opens the database before a write; this in-memory stand-in has nothing to open. */
    fun open() {}
}
