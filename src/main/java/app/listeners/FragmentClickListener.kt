package app.listeners

import android.view.View
import app.game.TrueFalseGameFragment

/** The close button of the true/false game's toolbar: click sound, then back to the menu. */
class FragmentClickListener(private val fragment: TrueFalseGameFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mainActivity.device.playSound(1)
        // Back through the dispatcher, so registered back callbacks handle the close first.
        fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
    }
}
