package app.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.T_2
import app.confetti.Party
import com.android.volley.Network
import com.android.volley.toolbox.NoCache
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class KonfettiSystemTest {
    private fun Party.settings(): String {
        val at = position as g6.e_2
        return "$angle/$spread/$speed-$maxSpeed@${at.x},${at.y} ${emitter.a}ms/${(1 / emitter.b).roundToInt()}"
    }

    @Test
    fun buildsTheNineEffectsAndRunsAStartedOne() {
        val view = KonfettiView(RuntimeEnvironment.getApplication())
        val k = KonfettiSystem(view)
        val parties = listOf(k.leftBurst, k.rightBurst, k.leftSmallBurst, k.rightSmallBurst, k.fountainBurst,
            k.upBurst, k.downBurst, k.spinRightBurst, k.spinLeftBurst).map { it as Party }
        assertEquals(listOf(
            "-65/40/5.0-65.0@0.0,0.8 250ms/700", "245/40/5.0-65.0@1.0,0.8 250ms/700",
            "65/45/3.0-55.0@0.1,0.0 250ms/400", "115/45/3.0-55.0@0.9,0.0 250ms/400",
            "0/360/0.0-30.0@0.5,0.3 250ms/700", "90/100/3.0-55.0@0.5,0.0 250ms/700",
            "270/100/3.0-55.0@0.5,1.0 250ms/700", "0/360/3.0-55.0@0.0,0.5 250ms/700",
            "180/360/3.0-55.0@1.0,0.5 250ms/700"), parties.map { it.settings() })
        val colors = listOf(16572810, 16740973, 16003181, 11832815, 3381606)
        assertTrue(parties.all { it.colors == colors && it.damping == 0.9f && it.fadeOutEnabled && it.delay == 0 })

        view.a(parties[0], parties[1])
        assertEquals(parties.take(2), view.l.map { it.party })
        assertTrue(view.l.all { it.active && it.particles.isEmpty() })
        view.layout(0, 0, 1080, 1920)
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        view.draw(canvas)
        val particles = view.l[0].particles
        assertTrue(particles.isNotEmpty() && particles.all { it.color in colors && it.x >= 0f && it.y <= 1536f })
    }

    @Test
    fun secondConstructorDeliversOnTheMainLooperAndProcessesEntries() {
        val queue = KonfettiSystem(NoCache(), Network { throw UnsupportedOperationException() })
        assertEquals(4, (queue.downBurst as Array<*>).size)
        var delivered = false
        ((queue.upBurst as T_2).l as Executor).execute { delivered = true }
        assertFalse(delivered)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(delivered)

        queue.processEntries()
        @Suppress("UNCHECKED_CAST") val listeners = queue.random as ArrayList<Any?>
        listeners.add("listener")
        assertThrows(ClassCastException::class.java) { queue.processEntries() }
        listeners[0] = null
        assertThrows(NullPointerException::class.java) { queue.processEntries() }
    }
}
