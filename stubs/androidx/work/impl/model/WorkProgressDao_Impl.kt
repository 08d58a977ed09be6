// Stand-in for WorkManager's generated WorkProgressDao_Impl: the dao and the database it writes to.
package androidx.work.impl.model

import androidx.work.impl.WorkDatabase

class WorkProgressDao_Impl(@JvmField val database: WorkDatabase, @JvmField val dao: WorkProgressDao)
