/*
 * Uses the settings screen through taps and its dialogs, then checks that each choice reaches
 * stored preferences, the game manager and later games. Calling startApp again stands for a
 * restart, so a value seen afterwards was read back from storage. The ids name the rows the layout
 * gives them, whatever their names say: settings_game_score_reset_view opens the category picker,
 * settings_information_view opens the answer-time picker, and settings_credits_view leads back.
 */
package app.settings

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.quiz.GuessNameFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.materialswitch.MaterialSwitch
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.MainMenuFragment
import net.prirenia.roadsignsunitedstates.R
import net.prirenia.roadsignsunitedstates.idle
import net.prirenia.roadsignsunitedstates.shown
import net.prirenia.roadsignsunitedstates.startApp
import net.prirenia.roadsignsunitedstates.tap
import net.prirenia.roadsignsunitedstates.tones
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * On the menu, research_button opens settings.
     */
    private fun openSettings() = startApp().apply { tap(R.id.research_button) }

    private fun MainActivity.openDialog(row: Int): AlertDialog {
        tap(row)
        // Robolectric's latest dialog is expected to be the one the row opened, as an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        idle()
        // Every press, positive or negative, must close the dialog.
        assertFalse(isShowing)
    }

    @Test
    fun soundSwitchSilencesAtOnceAndIsStored() {
        val a = openSettings()
        // The sound switch is settings_theme_switch, and it starts on.
        val switch = a.findViewById<MaterialSwitch>(R.id.settings_theme_switch)
        assertTrue(switch.isChecked)
        switch.performClick()
        // tones() is compared before and after a tap; an equal count means no sound was played.
        val before = tones()
        a.tap(R.id.settings_information_view)
        assertEquals(before, tones())
        // A fresh start shows the switch off, so the choice was stored.
        assertFalse(openSettings().findViewById<MaterialSwitch>(R.id.settings_theme_switch).isChecked)
    }

    @Test
    fun categoryPickerAppliesToNextGameAndRestartCancelChangesNothing() {
        val a = openSettings()
        var dialog = a.openDialog(R.id.settings_game_score_reset_view)
        var boxes = (dialog.findViewById<LinearLayout>(R.id.container)!!).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<MaterialCheckBox>()
        }
        // Six categories in this fixed order, all checked at first.
        assertEquals(listOf("Regulatory", "Warning", "Guide", "School zone", "Work zone", "Services"), boxes.map { it.text.toString() })
        assertTrue(boxes.all { it.isChecked })
        boxes[0].isChecked = false
        dialog.press(AlertDialog.BUTTON_NEGATIVE)
        // Unchecking one box and cancelling leaves all six ids, 1 to 6, selected.
        assertEquals(setOf(1, 2, 3, 4, 5, 6), a.gameManager.selectedCategoriesIds)

        dialog = a.openDialog(R.id.settings_game_score_reset_view)
        boxes = (dialog.findViewById<LinearLayout>(R.id.container)!!).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<MaterialCheckBox>()
        }
        // Boxes are read in child order, and box i stands for id i + 1, so unchecking the first
        // four leaves 5 and 6.
        boxes.take(4).forEach { it.isChecked = false }
        dialog.press(AlertDialog.BUTTON_POSITIVE)
        val b = startApp()
        assertEquals(setOf(5, 6), b.gameManager.selectedCategoriesIds)
        b.tap(R.id.settings_button)
        val game = b.shown<GuessNameFragment>()
        // Those two categories alone still fill the 10 questions.
        assertEquals(10, game.questions.size)
        assertTrue(game.questions.all { it.roadSign.sortOrder in setOf(5, 6) })
    }

    @Test
    fun answerTimePickerStoresChoiceCancelKeepsIt() {
        val a = openSettings()
        var dialog = a.openDialog(R.id.settings_information_view)
        val labels = listOf(R.id.radioButton0, R.id.radioButton1, R.id.radioButton2).map { dialog.findViewById<RadioButton>(it)!! }
        // Three choices, with 1.5 s checked by default.
        assertEquals(listOf("1.0 s", "1.5 s", "2.0 s"), labels.map { it.text.toString() })
        assertTrue(labels[1].isChecked)
        labels[2].isChecked = true
        dialog.press(AlertDialog.BUTTON_POSITIVE)
        // 2.0 s is stored as 2000 ms.
        assertEquals(2000, a.settings.timeBetweenQuestions)

        dialog = a.openDialog(R.id.settings_information_view)
        dialog.findViewById<RadioButton>(R.id.radioButton0)!!.isChecked = true
        // Choosing 1.0 s and then cancelling keeps the stored 2000.
        dialog.press(AlertDialog.BUTTON_NEGATIVE)
        // After a restart the next game waits the chosen 2 s after a wrong answer.
        val b = startApp()
        b.tap(R.id.settings_button)
        val game = b.shown<GuessNameFragment>()
        game.optionButtons.first { it.text != game.questions[0].correctAnswer }.performClick()
        // At 1900 ms the game is still on question 0; 200 ms more passes 2000 and it moves on.
        idle(1900)
        assertEquals(0, game.questionIndex)
        idle(200)
        assertEquals(1, game.questionIndex)
    }

    @Test
    fun unknownStoredDelayFallsBackToSecondChoice() {
        // 1234 matches none of the three choices.
        startApp().settings.prefs.edit().putInt("timeBetweenQuestions_SHARED_PREFERENCES_KEY", 1234).commit()
        val a = openSettings()
        val dialog = a.openDialog(R.id.settings_information_view)
        assertTrue(dialog.findViewById<RadioButton>(R.id.radioButton1)!!.isChecked)
        // The unknown value is shown as the middle choice and read back as 1500.
        assertEquals(1500, a.settings.timeBetweenQuestions)
    }

    @Test
    fun backRowReturnsToMenuWithClick() {
        val a = openSettings()
        val before = tones()
        // The credits row plays a click and returns to the menu.
        a.findViewById<View>(R.id.settings_credits_view).performClick()
        idle()
        assertTrue(tones() > before)
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
    }
}
