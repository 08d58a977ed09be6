// Stand-in for WorkManager's generated WorkProgressDao_Impl: the dao and the database it writes to.
package workdb

import androidx.work.impl.WorkDatabase
import workmodel.WorkProgressDao

class WorkProgressDaoHolder(@JvmField val database: WorkDatabase, @JvmField val dao: WorkProgressDao)
