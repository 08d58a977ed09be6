/*
 * Tests the main menu of MainActivity: window set-up at start, the three game buttons, the
 * reference book, settings, the free-coins offer, the exit prompt and the coin wallet. Each test
 * starts the app with the shared helpers and taps a button. It then checks which fragment the game
 * container holds, what the footer shows, and the dialogs, toasts or started activities recorded
 * by Robolectric's shadows. Back goes through the back-pressed dispatcher and must return to
 * MainMenuFragment with the opened screen removed from the fragment manager.
 */
package net.prirenia.roadsignsunitedstates

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.game.TrueFalseGameFragment
import app.quiz.GuessNameFragment
import app.reference.SignsScreen
import app.screens.BannerAdFragment
import app.settings.SettingsFragment
import app.valririo.GuessImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    /**
     * The fragment in the footer container: the banner while a game is open, and none while the
     * reference book is open.
     */
    private fun MainActivity.footer(): Fragment? = supportFragmentManager.findFragmentById(R.id.footerFragmentContainerView)

    @Test
    fun startPaintsStatusBarPadsRootBySystemBarsAndStaysPortrait() {
        val a = startApp()
        assertEquals(a.getColor(R.color.r5_purple), a.window.statusBarColor)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        val root = a.findViewById<View>(R.id.main_activity)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(root, insets)
        assertEquals(listOf(1, 24, 3, 48), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
    }

    @Test
    fun gameButtonsOpenTheirGameWithBannerAndBackComesHomeClean() {
        val a = startApp()
        // Each button id is paired with the fragment type it must open in the game container.
        val games = listOf(
            R.id.settings_button to GuessNameFragment::class.java,
            R.id.offers_button to GuessImageFragment::class.java,
            R.id.quiz_button to TrueFalseGameFragment::class.java,
        )
        for ((id, type) in games) {
            val before = tones()
            a.tap(id)
            assertTrue(type.isInstance(a.shown<Fragment>()))
            // Opening a game must play at least one tone, counted through the shadow tone
            // generator.
            assertTrue(tones() > before)
            assertTrue(a.footer() is BannerAdFragment)
            a.back()
            assertTrue(a.shown<Fragment>() is MainMenuFragment)
            // Back must remove the game fragment from the manager, not only cover it with the
            // menu.
            assertFalse(a.supportFragmentManager.fragments.any { type.isInstance(it) })
        }
    }

    @Test
    fun referenceBookOpensWithInterstitialFlagAndNoFooter() {
        val a = startApp()
        a.tap(R.id.settings_button)
        a.back()
        a.tap(R.id.level_button)
        val screen = a.shown<Fragment>()
        assertTrue(screen is SignsScreen)
        // The reference screen receives needToShowInterstitialAd set to true in its arguments.
        assertTrue(screen!!.requireArguments().getBoolean("needToShowInterstitialAd"))
        assertEquals(View.GONE, a.footerFragmentContainerView.visibility)
        assertFalse(a.supportFragmentManager.fragments.any { it is BannerAdFragment })
        a.back()
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
        assertFalse(a.supportFragmentManager.fragments.any { it is SignsScreen })
    }

    @Test
    fun settingsButtonOpensSettings() {
        val a = startApp()
        a.tap(R.id.research_button)
        assertTrue(a.shown<Fragment>() is SettingsFragment)
        a.back()
        assertTrue(a.shown<Fragment>() is MainMenuFragment)
    }

    @Test
    fun freeCoinsOfferClosesOrRatesAndPays200OnceOnReturn() {
        val controller = launchApp()
        val a = controller.get()
        a.tap(R.id.clear_button)
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.freeCurrency_closeButton).performClick()
        // The close button dismisses the offer without starting anything.
        assertFalse(offer.isShowing)

        a.tap(R.id.clear_button)
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<View>(R.id.freeCurrency_rateButton).performClick()
        assertFalse(rate.isShowing)
        // Rating dismisses the dialog and starts a view intent for this package's market page.
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${a.packageName}", store.dataString)

        val balance = a.currencyManager.balance
        // Coming back to the app, by pause then resume, pays 200 coins and shows a toast
        // containing +200.
        controller.pause().resume()
        idle()
        assertEquals(balance + 200, a.currencyManager.balance)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("+200"))
        // A second pause and resume leaves the balance unchanged, so the reward is not paid twice.
        controller.pause().resume()
        assertEquals(balance + 200, a.currencyManager.balance)
    }

    @Test
    fun exitPromptCancelKeepsAppConfirmFinishes() {
        val a = startApp()
        a.tap(R.id.exit_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // The negative button only closes the prompt, so the activity must not be finishing.
        assertFalse(a.isFinishing)
        a.tap(R.id.exit_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button finishes the activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun walletStartsEmptyShowsInGameHeaderAndKeepsItAfterRestart() {
        val a = startApp()
        a.tap(R.id.settings_button)
        val header = a.findViewById<TextView>(R.id.coinBalance_startTop)
        assertEquals("0", header.text.toString())
        // A rewarded ad with this placement id adds 60 coins, and the game header must show them
        // at once.
        a.showRewardedAd("ad_reward_COINS_ValriRioNameFragment")
        idle()
        assertEquals("60", header.text.toString())
        // A fresh start reads the balance stored by the first one.
        assertEquals(60, startApp().currencyManager.balance)
    }
}
