/*
 * Drives the quiz games through the running app under Robolectric: each test starts the app, opens
 * a game by its menu code and then reads the shown fragment's buttons, question list and counters.
 * A game must be shown before its fields are read, and afterAnswer must follow each touch so that
 * the next question or the result screen is put in place.
 */
package app.quiz

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.game.TrueFalseGameFragment
import app.quiz2.ResultFragment
import app.signs.RoadSign
import app.valririo.GuessImageFragment
import net.prirenia.roadsignsunitedstates.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GuessNameFragmentTest {
    @Test
    fun gamePlayedFromTheMenuEndsOnTheResultWithItsScore() {
        val a = startApp()
        a.tapMenu(0)
        val g = a.shown<GuessNameFragment>()
        g.requireView().assertWhole()
        assertEquals("1/10", g.questionNumberTextView.text.toString())
        val mistakes = ArrayList<Int>()
        repeat(10) { i ->
            val q = g.questions[g.questionIndex]
            // The shown options are exactly the correct answer plus its distractors; comparing
            // sets ignores the order the buttons use.
            assertEquals(setOf(q.correctAnswer) + q.answers, g.optionButtons.map { it.text.toString() }.toSet())
            val right = g.optionButtons.first { it.text.toString() == q.correctAnswer }
            // Every third question (i = 0, 3, 6, 9) is answered wrong, so there are 4 mistakes out
            // of 10 and the result later reads 6/10.
            val pick = if (i % 3 == 0) g.optionButtons.first { it !== right } else right
            a.touch(pick)
            // After one pick no option is clickable, so a second tap cannot be counted for the
            // same question.
            assertFalse(g.optionButtons.any { it.isClickable })
            if (pick === right) assertEquals(fill(a.getDrawable(R.drawable.drawable_button_game_right_selected)!!), right.fillOf())
            else {
                // Mistakes are recorded in question order by imageIndex, and the list is later
                // compared as a whole with the result's ids, so order matters.
                mistakes += q.roadSign.imageIndex
                assertEquals(fill(a.getDrawable(R.drawable.drawable_button_game_mistake)!!), pick.fillOf())
                // On a wrong pick the correct button is still marked, using the plain right fill
                // rather than the selected one.
                assertEquals(fill(a.getDrawable(R.drawable.drawable_button_game_right)!!), right.fillOf())
            }
            a.afterAnswer()
        }
        val r = a.shown<ResultFragment>()
        assertEquals("6/10", r.requireView().findViewById<TextView>(R.id.tvStatistics).text.toString())
        // Menu code 0 reaches the result as game mode 1.
        assertEquals(1, r.gameMode)
        assertEquals(mistakes, r.mistakeSignIds)
        a.back()
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
        // Back must leave neither the result nor the finished game in the fragment manager.
        assertFalse(a.supportFragmentManager.fragments.any { it is ResultFragment || it is GuessNameFragment })
    }

    @Test
    fun hintTakes40CoinsAndTwoWrongOptionsOrShakesWithoutThem() {
        val a = startApp()
        a.tapMenu(0)
        val g = a.shown<GuessNameFragment>()
        val wallet = a.currencyManager
        // Adds whatever brings the balance to 39; this may be a negative amount if the starting
        // balance was higher.
        wallet.addCoins(39 - wallet.balance)
        // One coin short: nothing is charged, the balance row gets an animation and every option
        // and the hint stay enabled.
        g.hintButton.performClick()
        assertEquals(39, wallet.balance)
        assertNotNull(g.coinBalanceLinearLayout.animation)
        assertTrue(g.optionButtons.all { it.isEnabled } && g.hintButton.isEnabled)
        // At exactly 40 the hint takes all of it, leaving 0 on both the wallet and the label.
        wallet.addCoins(1)
        g.hintButton.performClick()
        assertEquals(0, wallet.balance)
        assertEquals("0", g.requireView().findViewById<TextView>(R.id.coinBalance_startTop).text.toString())
        assertFalse(g.hintButton.isEnabled)
        // Removing the distractors from the enabled texts must leave only the correct answer, so
        // the one distractor still enabled is never counted as correct.
        assertEquals(listOf(g.questions[0].correctAnswer), g.optionButtons.filter { it.isEnabled }.map { it.text.toString() } - g.questions[0].answers.toSet())
        // Two of the four options stay enabled, so two wrong ones were switched off.
        assertEquals(2, g.optionButtons.count { it.isEnabled })
        assertLooksDisabled(g.optionButtons.first { !it.isEnabled }, g.optionButtons.first { it.isEnabled })
        g.requireView().findViewById<View>(R.id.closeButton).performClick()
        // Idling lets the close transition finish before the menu is checked.
        idle()
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun everyGameShowsWholeOnALargeScreenAndATapAnswers() {
        val a = startApp()
        // Codes 0, 1 and 2 open the name, image and true/false games in that order; the else
        // branch casts, so any other fragment fails here.
        for (code in 0..2) {
            a.tapMenu(code)
            val (answers, number) = when (val g = a.shown<Fragment>()) {
                is GuessNameFragment -> g.optionButtons to g.questionNumberTextView
                is GuessImageFragment -> g.optionButtons to g.questionNumberTextView
                else -> (g as TrueFalseGameFragment).optionButtons to g.questionNumberTextView
            }
            a.shown<Fragment>().requireView().assertWhole()
            // The last option is tapped whether it is right or wrong; either way the counter moves
            // from 1/10 to 2/10.
            a.touch(answers.last())
            a.afterAnswer()
            assertEquals("2/10", number.text.toString())
            // Back returns to the menu so that the next code can be tapped.
            a.back()
        }
    }

    /** Own data: six series in one category, two signs with two titles in another, 1.1.x series sharing two parts. */
    @Test
    fun questionsTakeOneSignPerSeriesAndDistractorsOfItsCategory() {
        val a = startApp()
        val signs = a.gameManager.repository.signs
        signs.clear()
        // Category 50 gets six series, 90.1 to 90.6, with two signs each, for example ids 911 and
        // 912 numbered 90.1.1 and 90.1.2.
        for (s in 1..6) for (k in 1..2) signs += RoadSign(900 + s * 10 + k, 50, "90.$s.$k", "A", "T$s$k", null)
        signs += RoadSign(991, 51, "91.1", "B", "X", null)
        signs += RoadSign(992, 51, "91.2", "B", "Y", null)
        a.gameManager.selectedCategoriesIds = setOf(50, 51)
        // The series key is the first two dot-separated parts, so "90.3.2" gives ["90", "3"] and
        // "91.1" gives ["91", "1"].
        fun series(s: RoadSign) = s.number.split(".").take(2)
        val titles50 = signs.filter { it.sortOrder == 50 }.map { it.title }

        a.tapMenu(0)
        val g = a.shown<GuessNameFragment>()
        // Only six questions are built: one per series of category 50, with no question for the
        // two category 51 signs.
        assertEquals("1/6", g.questionNumberTextView.text.toString())
        assertEquals(6, g.questions.map { series(it.roadSign) }.distinct().size)
        g.questions.forEach { q ->
            assertEquals(3, q.answers.distinct().size)
            assertTrue(q.correctAnswer !in q.answers && titles50.containsAll(q.answers))
        }
        a.back()
        a.tapMenu(1)
        val gi = a.shown<GuessImageFragment>()
        // The image game also takes one sign per series of category 50, and every option shown
        // beside a sign comes from that same category.
        assertEquals(6, gi.questions.map { series(it.answer) }.distinct().size)
        gi.questions.forEach { q ->
            assertEquals(3, q.options.map { it.title }.distinct().size)
            assertTrue(q.options.all { it.sortOrder == 50 && it.title != q.answer.title })
        }
        a.back()
        a.tapMenu(2)
        val tf = a.shown<TrueFalseGameFragment>()
        // True/false takes all eight series, the two category 51 ones included.
        assertEquals(8, tf.questions.map { series(it.sign) }.distinct().size)
        // Questions with no text are skipped; any other text must be a title from the sign's own
        // category that is not the sign's own title.
        tf.questions.filter { it.text != null }.forEach { q ->
            assertTrue(q.text != q.sign.title && signs.any { it.title == q.text && it.sortOrder == q.sign.sortOrder })
        }
    }
}
