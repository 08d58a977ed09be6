/*
 * Robolectric tests that play the true/false game from the main menu and check scoring and what
 * ResultFragment receives. Each statement names either the sign's own title (text null) or another
 * text. After an answer, the question shows the sign's title in blue if the answer was right and
 * red if not. Wrong answers add the sign's image index to the mistakes, in order.
 */
package app.game

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.quiz2.ResultFragment
import net.prirenia.roadsignsunitedstates.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrueFalseGameFragmentTest {
    @Test
    fun gamePlayedFromTheMenuEndsOnTheResultWithItsScore() {
        val a = startApp()
        a.tapMenu(2)
        // The exit button must lead back to the main menu before a fresh game is opened.
        a.shown<TrueFalseGameFragment>().requireView().findViewById<TextView>(R.id.toolbar_exitButton).performClick()
        idle()
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
        a.tapMenu(2)
        val g = a.shown<TrueFalseGameFragment>()
        g.requireView().assertWhole()
        assertEquals("1/10", g.questionNumberTextView.text.toString())
        val mistakes = ArrayList<Int>()
        repeat(10) { i ->
            val q = g.questions[g.currentQuestionIndex]
            val name = q.text ?: q.sign.title
            assertEquals(a.getString(R.string.game_TrueFalse_question).replace("%s", name), g.questionTextView.text.toString())
            // Every fourth answer (i = 0, 4, 8) is wrong, so 7 of 10 are right and the result
            // reads 7/10.
            val answerRight = i % 4 != 0
            // Button 0 is True. A statement with null text names the sign itself, so True is
            // pressed exactly when the statement's truth matches answerRight; otherwise False is
            // pressed.
            a.touch(g.optionButtons[if ((q.text == null) == answerRight) 0 else 1])
            assertEquals(a.getString(R.string.game_type4_title_question).replace("%s", q.sign.title), g.questionTextView.text.toString())
            assertEquals(a.getColor(if (answerRight) R.color.colorBlue else R.color.colorRed), g.questionTextView.currentTextColor)
            if (!answerRight) mistakes += q.sign.imageIndex
            a.afterAnswer()
        }
        val r = a.shown<ResultFragment>()
        assertEquals("7/10", r.requireView().findViewById<TextView>(R.id.tvStatistics).text.toString())
        assertEquals(3, r.gameMode)
        assertEquals(mistakes, r.mistakeSignIds)
    }

    /** "True" is right exactly for the sign's own name, "False" exactly for another name. */
    @Test
    fun trueAndFalseAreScoredByTheNameInTheStatement() {
        val a = startApp()
        a.tapMenu(2)
        val g = a.shown<TrueFalseGameFragment>()
        val s = g.questions.take(4).map { it.sign }
        g.questions = arrayListOf(Question(s[0], null), Question(s[1], null), Question(s[2], "Other"), Question(s[3], "Other"))
        g.showQuestion(0)
        val (t, f) = g.optionButtons
        for (b in listOf(t, f, t, f)) {
            b.performClick()
            a.afterAnswer()
        }
        val r = a.shown<ResultFragment>()
        assertEquals("2/4", r.requireView().findViewById<TextView>(R.id.tvStatistics).text.toString())
        // True on s[0] and False on s[3] are right. False on s[1]'s own name and True on "Other"
        // for s[2] are wrong, which gives 2/4 and those two mistakes in order.
        assertEquals(listOf(s[1].imageIndex, s[2].imageIndex), r.mistakeSignIds)
    }
}
