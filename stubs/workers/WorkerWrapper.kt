// Stand-in for WorkManager's WorkProgressUpdater: the database a worker's progress is stored in.
package workers

import androidx.work.impl.WorkDatabase

class WorkerWrapper(@JvmField val database: WorkDatabase) {
    companion object {
        @JvmField val TAG = "WM-WorkProgressUpdater"
    }
}
