// Stand-in for Firebase's UiExecutor: runs each task on the main looper.
package U4

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class k_2 : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
