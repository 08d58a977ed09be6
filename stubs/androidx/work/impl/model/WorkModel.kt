// Stand-ins for WorkManager's WorkSpec (state 2 = RUNNING, as R8 unboxed the enum), WorkProgress and
// WorkProgressDao (upsert stores a spec's progress).
package androidx.work.impl.model

import androidx.work.impl.WorkDatabase
import androidx.work.Data

class WorkSpec(val id: String, @JvmField var state: Int)

class WorkProgress(val workSpecId: String, val progress: Data)

class WorkProgressDao(private val database: WorkDatabase) {
    fun upsert(workProgress: WorkProgress) {
        database.progress[workProgress.workSpecId] = workProgress.progress
    }
}
