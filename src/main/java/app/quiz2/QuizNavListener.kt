/*
 * Handles the three buttons of the result screen, with kind choosing the branch: 0 opens the sign
 * list in mistakes mode, 1 restarts the game type named by the result's gameMode, and any other
 * value goes back. Each branch reads mainActivity from the ResultFragment, so a click needs that
 * fragment's view to have been created first.
 */
package app.quiz2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.game.TrueFalseGameFragment
import app.valririo.GuessImageFragment
import app.quiz.GuessNameFragment
import app.reference.SignsScreen
import app.screens.TransitionType

/**
 * Click handlers of the buttons on the final score screen.
 */
class QuizNavListener(
    val quiz: ResultFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // showMistakesButton click listener
                val mainActivity = quiz.mainActivity
                mainActivity.device.playSound(1)
                // The two keys carry the mistakes flag and the ids collected by the result screen
                // to the sign screen, which is added with a back-stack entry instead of replacing
                // this screen.
                val bundle = Bundle()
                bundle.putBoolean("isDisplayingMistakesMode", true)
                bundle.putIntegerArrayList("mistakesSignIds", quiz.mistakeSignIds)
                val screen: Fragment = SignsScreen()
                screen.arguments = bundle
                mainActivity.showFragment(screen, TransitionType.ADD, true)
            }
            1 -> { // playAgainButton click listener
                val mainActivity = quiz.mainActivity
                mainActivity.device.playSound(1)
                // Modes 2 and 3 pick their own fragments, and any other value, including the
                // default 1, starts GuessNameFragment. Each choice replaces the current screen
                // without a back-stack entry.
                when (quiz.gameMode) {
                    2 -> {
                        mainActivity.showFragment(
                            screen = GuessImageFragment(),
                            transitionType = TransitionType.REPLACE,
                            addToBackStack = false,
                        )
                    }

                    3 -> {
                        mainActivity.showFragment(
                            screen = TrueFalseGameFragment(),
                            transitionType = TransitionType.REPLACE,
                            addToBackStack = false,
                        )
                    }

                    else -> {
                        mainActivity.showFragment(
                            screen = GuessNameFragment(),
                            transitionType = TransitionType.REPLACE,
                            addToBackStack = false,
                        )
                    }
                }
            }
            else -> { // mainMenuButton click listener
                val mainActivity = quiz.mainActivity
                mainActivity.device.playSound(1)
                // Going through the dispatcher runs any enabled back callbacks just as a system
                // back press would.
                mainActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
