// Stand-in for Firebase's UiExecutor: runs each task on the main looper.
package com.google.firebase.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class UiExecutor : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
