/*
 * Runs a delayed quiz step that GuessNameFragment posts on the main looper. Kind 0 packs the score
 * into a Bundle and replaces the screen with ResultFragment. Any other kind asks the fragment for
 * the next question. Any exception ends the step with no further action.
 */
package app.quiz

import android.os.Bundle
import app.quiz2.ResultFragment
import app.screens.TransitionType

// kind 0 opens the result screen, any other kind moves on to the next question
class QuizStepRunnable(private val fragment: GuessNameFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> try {
                val arguments = Bundle().apply {
                    putInt("gameMode", 1)
                    putInt("numberOfRightAnswers", fragment.numberOfRightAnswers)
                    // Uses questions.size rather than ten, because generation can yield fewer
                    // questions.
                    putInt("numberOfQuestions", fragment.questions.size)
                    putIntegerArrayList("mistakesSignIds", fragment.mistakesSignIds)
                }
                fragment.mainActivity.showFragment(
                    ResultFragment().apply { this.arguments = arguments },
                    TransitionType.REPLACE,
                    false
                )
            } catch (e: Exception) {
                return
            }
            else -> try {
                // Past the last question, showQuestion takes its end-of-quiz branch and posts kind
                // 0.
                fragment.showQuestion(fragment.questionIndex + 1)
            } catch (e: Exception) {
                return
            }
        }
    }
}
