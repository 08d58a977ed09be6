/*
 * Tests two things. Closing an interstitial with the force flag must start one of five confetti
 * effects, chosen by the activity's random. A KonfettiSystem built from a cache and a network must
 * set up its fields and process entries. The first test steers the choice by reseeding that random
 * before each round.
 */
package app.screens

import androidx.lifecycle.T_2
import com.android.volley.Network
import com.android.volley.toolbox.NoCache
import net.prirenia.roadsignsunitedstates.R
import net.prirenia.roadsignsunitedstates.idle
import net.prirenia.roadsignsunitedstates.startApp
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Random
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class KonfettiSystemTest {
    /** The game's interstitial closes: the effect that the activity's random picks is started in its KonfettiView. */
    @Test
    fun closedGameInterstitialStartsTheChosenEffect() {
        val a = startApp()
        val k = a.confettiManager
        val view = a.findViewById<KonfettiView>(R.id.konfettiView)
        // The list index is the choice being tested, and some effects are made of two parties
        // started together.
        val effects = listOf(listOf(k.leftBurst, k.rightBurst), listOf(k.fountainBurst), listOf(k.upBurst),
            listOf(k.upBurst, k.downBurst), listOf(k.spinRightBurst, k.spinLeftBurst))
        for ((choice, parties) in effects.withIndex()) {
            (k.random as Random).setSeed((0L..99L).first { Random(it).nextInt(5) == choice })
            // Cleared before each round, so the comparison sees only what this round adds.
            view.l.clear()
            a.showInterstitialAd("interstitialAd_ValriRioNameFragment", true)
            idle()
            // The parties must match in their listed order.
            assertEquals(parties, view.l.map { it.party })
        }
        // Without force (the reference book's interstitial) no konfetti.
        view.l.clear()
        a.showInterstitialAd("interstitialAd_ReferenceBook", false)
        idle()
        assertTrue(view.l.isEmpty())
    }

    @Test
    fun secondConstructorDeliversOnTheMainLooperAndProcessesEntries() {
        val queue = KonfettiSystem(NoCache(), Network { throw UnsupportedOperationException() })
        // downBurst is an array of 4 elements once this constructor has run.
        assertEquals(4, (queue.downBurst as Array<*>).size)
        var delivered = false
        ((queue.upBurst as T_2).l as Executor).execute { delivered = true }
        // The executor reached through upBurst does not run the task inline; it runs only once
        // idle drains the main looper.
        assertFalse(delivered)
        idle()
        assertTrue(delivered)

        // With no entries this returns without error.
        queue.processEntries()
        @Suppress("UNCHECKED_CAST") val listeners = queue.random as ArrayList<Any?>
        listeners.add("listener")
        // An entry that is not of the expected type fails the cast while processing.
        assertThrows(ClassCastException::class.java) { queue.processEntries() }
        listeners[0] = null
        // A null entry fails with a null pointer.
        assertThrows(NullPointerException::class.java) { queue.processEntries() }
    }
}
