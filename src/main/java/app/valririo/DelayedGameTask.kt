/*
 * Runs after a delay on the main looper to move a GuessImageFragment game forward. Kind 0 replaces
 * the screen with ResultFragment and hands it the score, and any other kind shows the next
 * question. Any exception from either step is caught and dropped.
 */
package app.valririo

import android.os.Bundle
import app.quiz2.ResultFragment
import app.screens.TransitionType

class DelayedGameTask(private val owner: GuessImageFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val caller = owner
                try {
                    val bundle = Bundle()
                    // The bundle carries a fixed gameMode of 2, the right-answer count, the
                    // question count and the mistake list.
                    bundle.putInt("gameMode", 2)
                    bundle.putInt("numberOfRightAnswers", caller.correctCount)
                    bundle.putInt("numberOfQuestions", caller.questions.size)
                    bundle.putIntegerArrayList("mistakesSignIds", caller.mistakes)

                    val resultFragment = ResultFragment()
                    resultFragment.arguments = bundle
                    caller.mainActivity.showFragment(resultFragment, TransitionType.REPLACE, false)
                } catch (ignored: Exception) {
                }
            }

            else -> {
                val caller = owner
                try {
                    // следующий вопрос
                    caller.showQuestion(caller.questionIndex + 1)
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
