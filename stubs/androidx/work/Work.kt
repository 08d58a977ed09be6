// Stand-ins for WorkManager's Data (a worker's key-value data) and Logger (writes to the Android log).
package androidx.work

import android.util.Log

class Data(val values: Map<String, Any?>) {
    override fun toString() = "Data $values"
}

class Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String, errors: Array<Throwable>) {
        Log.e(tag, message, errors.firstOrNull())
    }

    companion object {
        private val logger = Logger()

        @JvmStatic
        fun get() = logger
    }
}
