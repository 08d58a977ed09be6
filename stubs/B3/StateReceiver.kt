// Stands in for the obfuscated B3 receiver (AppCompat's auto night mode receiver, kind 4): a broadcast makes its binder re-check.
package B3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.BroadcastBinder

class StateReceiver(private val binder: BroadcastBinder, kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        binder.reset()
    }
}
