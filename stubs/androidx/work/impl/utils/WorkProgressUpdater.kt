// Stand-in for WorkManager's WorkProgressUpdater: the database a worker's progress is stored in.
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase

class WorkProgressUpdater(@JvmField val database: WorkDatabase) {
    companion object {
        @JvmField val TAG = "WM-WorkProgressUpdater"
    }
}
