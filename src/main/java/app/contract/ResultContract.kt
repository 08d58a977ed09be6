package app.contract

import android.content.Context
import android.content.Intent

/** What a launch asks for and how its result is read. */
interface ResultContract {
    fun createIntent(context: Context, input: Any?): Intent

    /**
     * Takes the result code too, so a cancelled launch can be told apart.
     */
    fun parseResult(data: Intent?, resultCode: Int): Any?
}
