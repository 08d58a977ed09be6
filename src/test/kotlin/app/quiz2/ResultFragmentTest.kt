/*
 * Checks the result screen by opening it over a game started from the menu, passing the argument
 * bundle the games pass (mode, right answers, question count, ids of mistaken signs). Each test
 * then reads the texts, the coin credit and the buttons from the returned view.
 */
package app.quiz2

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.game.TrueFalseGameFragment
import app.screens.TransitionType
import net.prirenia.roadsignsunitedstates.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {
    /** Opens the result screen over a game started from the menu, the way the games end. */
    private fun MainActivity.finish(menuCode: Int, mode: Int, right: Int, total: Int, mistakes: ArrayList<Int>): View {
        // The game is opened first, so the result replaces a live game rather than the menu.
        tapMenu(menuCode)
        showFragment(ResultFragment().apply {
            arguments = Bundle().apply {
                putInt("gameMode", mode); putInt("numberOfRightAnswers", right); putInt("numberOfQuestions", total)
                putIntegerArrayList("mistakesSignIds", mistakes)
            }
        }, TransitionType.REPLACE, false)
        idle()
        // Idling before this lets the transition finish, so the result is the fragment shown.
        return shown<ResultFragment>().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun scoreWithMistakesCredits10CoinsAndGoesBackToTheMenu() {
        val a = startApp()
        val before = a.currencyManager.balance
        // The image indexes of two real signs serve as the mistakes.
        val wrong = a.gameManager.filterSigns("").take(2).map { it.imageIndex }
        val v = a.finish(0, 1, 2, 3, ArrayList(wrong))
        assertEquals("2/3", v.text(R.id.tvStatistics))
        // 2 of 3 is 66.7 percent, shown as 66%, so the percentage is truncated, not rounded.
        assertEquals("66%", v.text(R.id.tvPercentage))
        assertEquals(66, v.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals("+10", v.text(R.id.tvQuizScreenCurrency))
        // A score with mistakes credits 10 coins once, and the label shows the new balance.
        assertEquals(before + 10, a.currencyManager.balance)
        assertEquals("${before + 10}", v.text(R.id.tvCurrencyValue))
        v.findViewById<View>(R.id.btnFinishGame).performClick()
        idle()
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
        // Coins credited later (the +200 gift on resume) no longer reach the closed result's view.
        a.currencyManager.addCoins(200)
        // The view is kept after closing, so its text can still be read after the later credit.
        assertEquals("${before + 10}", v.text(R.id.tvCurrencyValue))
    }

    @Test
    fun aResultShownAgainAfterTheActivityIsRecreatedCreditsNoMoreCoins() {
        // launchApp returns a controller, so the activity can be recreated while the result is
        // shown.
        val c = launchApp()
        val before = c.get().currencyManager.balance
        c.get().finish(0, 1, 5, 10, ArrayList())
        c.recreate()
        idle()
        assertTrue(c.get().shown<Fragment>() is ResultFragment)
        // The restored result reads back the same arguments but leaves the balance at before + 10,
        // so the credit is paid once per result.
        assertEquals(before + 10, c.get().currencyManager.balance)
    }

    @Test
    fun trueFalseScoreWithoutMistakesCreditsNothingTurnsGreenAndPlaysAgain() {
        val a = startApp()
        val before = a.currencyManager.balance
        // Mode 3 with 10 of 10 credits nothing, hides both best-score rows and the mistakes
        // button, and colors the percentage green.
        val v = a.finish(2, 3, 10, 10, ArrayList())
        assertEquals("100%", v.text(R.id.tvPercentage))
        assertEquals(before, a.currencyManager.balance)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.llDeltaBestScore).visibility)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.llBestScore).visibility)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.btnShowMistakes).visibility)
        assertEquals(a.getColor(R.color.green_light), v.findViewById<TextView>(R.id.tvPercentage).currentTextColor)
        // Play again opens the game of mode 3 anew.
        v.findViewById<View>(R.id.btnPlayAgain).performClick()
        idle()
        assertTrue(a.shown<Fragment>() is TrueFalseGameFragment)
    }
}
