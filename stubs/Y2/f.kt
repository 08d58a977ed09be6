// Stand-in for an R8-merged class of small Executors; kind 2 is Volley's ExecutorDelivery poster
// (the anonymous ExecutorDelivery$1), which runs each command on the handler's thread.
package Y2

import android.os.Handler
import java.util.concurrent.Executor

class f(private val handler: Handler, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
