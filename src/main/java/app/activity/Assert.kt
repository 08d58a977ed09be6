package app.activity

import app.base.BaseActivity

/** Runs the activity's own back handling. */
internal object Assert {
    /**
     * The dispatcher's fallback: runs the activity's back handling directly.
     */
    fun fail(activity: BaseActivity) = activity.superOnBackPressed()
}
