/*
 * Runs one of two deferred steps for the true/false game. Kind 0 opens ResultFragment with the
 * score, the question count and the mistaken sign ids. Any other kind moves on to the next
 * question. Exceptions in either step are caught and ignored.
 */
package app.game

import android.os.Bundle
import app.quiz2.ResultFragment
import app.screens.TransitionType

/** Parameterized task host backing two anonymous Runnables of [TrueFalseGameFragment]. */
internal class ResultOrNextTask(private val owner: TrueFalseGameFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> { // from showQuestion(): navigate to result fragment
                val f = owner
                try {
                    val args = Bundle().apply {
                        putInt("gameMode", 3)
                        putInt("numberOfRightAnswers", f.correctAnswersCount)
                        putInt("numberOfQuestions", f.questions.size)
                        putIntegerArrayList("mistakesSignIds", f.mistakes)
                    }
                    f.mainActivity.showFragment(
                        ResultFragment().apply { arguments = args },
                        TransitionType.REPLACE, false
                    )
                } catch (e: Exception) {
                }
            }
            else -> { // shows the next question
                val f = owner
                try {
                    // When this index is past the last question, showQuestion posts kind 0 after
                    // 500 ms instead of showing a question.
                    f.showQuestion(f.currentQuestionIndex + 1)
                } catch (e: Exception) {
                }
            }
        }
    }
}
