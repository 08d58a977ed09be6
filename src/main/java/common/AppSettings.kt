package common

import android.content.Context
import settings.PreferencesHolder

/** Sound switch and the delay before the next question; MainActivity loads both from prefs. */
class AppSettings(context: Context) : PreferencesHolder(context) {
    var soundOn: Boolean = true
    /**
     * Defaults to the middle choice, 1500 ms; the setter persists each change.
     */
    var timeBetweenQuestions: Int = TIME_BETWEEN_QUESTIONS_VALUES[1]
        set(value) {
            field = value
            // apply() finishes the write in the background.
            prefs.edit().putInt("timeBetweenQuestions_SHARED_PREFERENCES_KEY", value).apply()
        }

    companion object {
        /** The answer-time choices in ms, one per radio button of the settings dialog. */
        val TIME_BETWEEN_QUESTIONS_VALUES = listOf(1000, 1500, 2000)
    }
}
