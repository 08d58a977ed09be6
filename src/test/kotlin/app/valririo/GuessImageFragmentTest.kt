/*
 * Drives the guess-the-image game through the real MainActivity under Robolectric, using the
 * shared helpers startApp, tapMenu, touch, afterAnswer and shown. The first test plays ten
 * questions and answers the first three wrongly. It checks the colours put on the picked and the
 * correct buttons, the 7/10 result, the recorded mistakes and replay. The second test leaves the
 * app while the last answer is still pending. The third checks the 40-coin price of a hint and
 * what happens when the wallet cannot pay it.
 */
package app.valririo

import android.widget.TextView
import app.quiz2.ResultFragment
import net.prirenia.roadsignsunitedstates.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuessImageFragmentTest {
    @Test
    fun gamePlayedFromTheMenuEndsOnTheResultAndPlaysAgain() {
        val a = startApp()
        a.tapMenu(1)
        val g = a.shown<GuessImageFragment>()
        g.requireView().assertWhole()
        assertEquals("1/10", g.questionNumberTextView.text.toString())
        val mistakes = ArrayList<Int>()
        repeat(10) { i ->
            val q = g.questions[g.questionIndex]
            assertEquals(q.answer.title, g.questionTextView.text.toString())
            val right = g.optionButtons.single { it.tag == q.answer.title }
            // The first three questions pick any button other than the right one, so 3 of 10 are
            // wrong and the result must read 7/10.
            val pick = if (i < 3) g.optionButtons.first { it !== right } else right
            a.touch(pick)
            if (pick === right) assertEquals(fill(a.getDrawable(R.drawable.drawable_cursor_ok)!!), right.fillOf())
            else {
                // Mistakes are kept as each answer's imageIndex, in question order, and must equal
                // the result screen's mistakeSignIds exactly.
                mistakes += q.answer.imageIndex
                assertEquals(fill(a.getDrawable(R.drawable.drawable_cursor_cancel)!!), pick.fillOf())
                assertEquals(fill(a.getDrawable(R.drawable.drawable_cursor_ok2)!!), right.fillOf())
            }
            // Waits the configured time between questions plus 1000 ms, so the next question is
            // shown, or the result screen after the tenth answer.
            a.afterAnswer()
        }
        val r = a.shown<ResultFragment>()
        assertEquals("7/10", r.requireView().findViewById<TextView>(R.id.tvStatistics).text.toString())
        assertEquals(2, r.gameMode)
        assertEquals(mistakes, r.mistakeSignIds)
        r.requireView().findViewById<TextView>(R.id.btnPlayAgain).performClick()
        idle()
        assertEquals("1/10", a.shown<GuessImageFragment>().questionNumberTextView.text.toString())
    }

    @Test
    fun theResultOpensWhenTheAppIsLeftDuringTheLastAnswer() {
        val c = launchApp()
        val a = c.get()
        a.tapMenu(1)
        val g = a.shown<GuessImageFragment>()
        // Every question is answered with the first button, whatever it holds; the wait after the
        // tenth answer is held back, so the switch to the result is still pending when the app is
        // stopped.
        repeat(10) { a.touch(g.optionButtons[0]); if (it < 9) a.afterAnswer() }
        c.pause().stop()
        a.afterAnswer()
        // The pending switch ran while the activity was stopped; after start and resume the result
        // screen must still be the one shown.
        c.start().resume()
        idle()
        assertTrue(a.shown<androidx.fragment.app.Fragment?>() is ResultFragment)
    }

    @Test
    fun hintTakes40CoinsAndTwoWrongImagesOrShakesWithoutThem() {
        val a = startApp()
        a.tapMenu(1)
        val g = a.shown<GuessImageFragment>()
        val wallet = a.currencyManager
        // Sets the balance to exactly 39, whatever the wallet held before, which is one coin short
        // of a hint.
        wallet.addCoins(39 - wallet.balance)
        g.hintButton.performClick()
        assertEquals(39, wallet.balance)
        assertNotNull(g.hintButton.animation)
        assertTrue(g.optionButtons.all { it.isEnabled } && g.hintButton.isEnabled)
        // 39 plus 41 is 80, so one paid hint leaves 40, and the header must show that number.
        wallet.addCoins(41)
        g.hintButton.performClick()
        assertEquals(40, wallet.balance)
        assertEquals("40", g.requireView().findViewById<TextView>(R.id.apptheme_page_header_profile_currency_coins_text2).text.toString())
        assertFalse(g.hintButton.isEnabled)
        // A hint disables two options, leaving two enabled; the check below makes sure the correct
        // answer is one of them.
        assertEquals(2, g.optionButtons.count { it.isEnabled })
        assertLooksDisabled(g.optionButtons.first { !it.isEnabled }, g.optionButtons.first { it.isEnabled })
        assertTrue(g.optionButtons.single { it.tag == g.questions[0].answer.title }.isEnabled)
    }
}
