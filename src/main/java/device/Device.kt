package device

import android.media.AudioManager
import android.media.ToneGenerator
import common.AppSettings
import net.prirenia.roadsignsunitedstates.MainActivity

/** Short tones for taps and answers; kind is the merge tag of the call site. */
class Device(val kind: Int, val activity: MainActivity, val settings: AppSettings) {
    /**
     * One generator serves every tone. It plays on the music stream at volume 80 of 100 and is
     * made with the Device.
     */
    private val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 80)

    /** code 1 click, 2 right answer, 3 wrong answer; silent while the sound setting is off. */
    fun playSound(code: Int) {
        if (!settings.soundOn) return
        when (code) {
            // Durations are in milliseconds. Any code other than 1 or 2 plays the wrong-answer
            // tone.
            1 -> toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 40)
            2 -> toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 150)
            else -> toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, 250)
        }
    }
}
