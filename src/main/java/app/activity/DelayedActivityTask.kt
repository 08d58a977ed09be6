package app.activity

import app.base.BaseActivity

/**
 * Parameterized task host backing anonymous Runnables that execute an action
 * against a captured [BaseActivity], chosen by [kind].
 */
internal class DelayedActivityTask(private val activity: BaseActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> { // invalidates the options menu
                activity.invalidateOptionsMenu()
            }
            else -> { // ignores the known exceptions thrown after onSaveInstanceState or without a fragment host
                val target = activity
                try {
                    // Any kind other than 0 runs this guarded call.
                    Assert.fail(target)
                } catch (e: IllegalStateException) {
                    // Only this exact message is tolerated; any other IllegalStateException is
                    // rethrown.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e2: NullPointerException) {
                    // Matching on the full message text means any other NullPointerException still
                    // propagates.
                    if (e2.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e2
                    }
                }
            }
        }
    }
}
