/*
 * Holds nine confetti Party presets for a KonfettiView. Through a second constructor, the same
 * untyped fields instead hold counters, queues, lists, a Volley cache and network, dispatcher
 * slots and a main-thread handler holder. What a field contains therefore depends on which
 * constructor was used, and callers must cast to match. processEntries works only on instances
 * from the second constructor, where random is an ArrayList.
 */
package app.screens

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.T_2
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.Random
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// Both constructors share the fields; the second one fills them with counters, queues and lists instead of parties.
class KonfettiSystem {
    val konfettiView: Any
    val leftBurst: Any
    val rightBurst: Any
    val leftSmallBurst: Any
    val rightSmallBurst: Any
    val fountainBurst: Any
    val upBurst: Any
    val downBurst: Any
    /**
     * This is a nullable var because the first constructor assigns it and the second leaves it
     * null.
     */
    var spinRightBurst: Any? = null
    val spinLeftBurst: Any
    /**
     * Holds a java.util.Random after the first constructor and an ArrayList after the second; both
     * types are Serializable.
     */
    val random: Serializable

    constructor(konfettiView: KonfettiView) {
        this.konfettiView = konfettiView
        // These plain ints are passed unchanged to every party.
        val colors = listOf(16572810, 16740973, 16003181, 11832815, 3381606)

        val rateCircle = EmitterConfig().apply {
            // Converting 250 ms to milliseconds leaves 250. The two configs differ only in their
            // second field, 1/700 versus 1/400.
            a = TimeUnit.MILLISECONDS.convert(250, TimeUnit.MILLISECONDS)
            b = 1f / 700
        }
        val rateSmall = EmitterConfig().apply {
            a = TimeUnit.MILLISECONDS.convert(250, TimeUnit.MILLISECONDS)
            b = 1f / 400
        }
        val defaultShapes = listOf<Shape>(Shape.Square, Shape.Circle)

        // Each preset is built the same way: a T_2 wraps one of the shared configs, is set up
        // through chained calls, and its l field is cast to app.confetti.Party. Position.Relative
        // takes fractions of the view's width and height, so (0.0, 0.8) is the left edge, 80% of
        // the way down.
        leftBurst = T_2(rateCircle).apply {
            p(-65)
            N(40)
            L(defaultShapes)
            q(colors)
            K(5f, 65f)
            O()
            H(Position.Relative(0.0, 0.8))
        }.l as app.confetti.Party

        rightBurst = T_2(rateCircle).apply {
            p(245)
            N(40)
            L(defaultShapes)
            q(colors)
            K(5f, 65f)
            O()
            H(Position.Relative(1.0, 0.8))
        }.l as app.confetti.Party

        leftSmallBurst = T_2(rateSmall).apply {
            p(65)
            N(45)
            L(defaultShapes)
            q(colors)
            K(3f, 55f)
            O()
            H(Position.Relative(0.1, 0.0))
        }.l as app.confetti.Party

        rightSmallBurst = T_2(rateSmall).apply {
            p(115)
            N(45)
            L(defaultShapes)
            q(colors)
            K(3f, 55f)
            O()
            H(Position.Relative(0.9, 0.0))
        }.l as app.confetti.Party

        fountainBurst = T_2(rateCircle).apply {
            N(360)
            L(defaultShapes)
            q(colors)
            K(0f, 30f)
            O()
            H(Position.Relative(0.5, 0.3))
        }.l as app.confetti.Party

        upBurst = T_2(rateCircle).apply {
            p(90)
            N(100)
            L(defaultShapes)
            q(colors)
            K(3f, 55f)
            O()
            H(Position.Relative(0.5, 0.0))
        }.l as app.confetti.Party

        downBurst = T_2(rateCircle).apply {
            p(270)
            N(100)
            L(defaultShapes)
            q(colors)
            K(3f, 55f)
            O()
            H(Position.Relative(0.5, 1.0))
        }.l as app.confetti.Party

        spinRightBurst = T_2(rateCircle).apply {
            p(0)
            N(360)
            L(defaultShapes)
            q(colors)
            K(3f, 55f)
            O()
            H(Position.Relative(0.0, 0.5))
        }.l as app.confetti.Party

        spinLeftBurst = T_2(rateCircle).apply {
            p(180)
            N(360)
            L(defaultShapes)
            q(colors)
            K(3f, 55f)
            O()
            H(Position.Relative(1.0, 0.5))
        }.l as app.confetti.Party

        random = Random()
    }

    constructor(storage: com.android.volley.Cache, connection: com.android.volley.Network) {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        val handlerHolder = T_2()
        handlerHolder.l = Y2.f(handler, 2)
        konfettiView = AtomicInteger()
        leftBurst = HashSet<Any>()
        rightBurst = PriorityBlockingQueue<Any>()
        leftSmallBurst = PriorityBlockingQueue<Any>()
        spinLeftBurst = ArrayList<Any>()
        random = ArrayList<Any>()
        rightSmallBurst = storage
        fountainBurst = connection
        // Creates four empty slots; no dispatcher is created here.
        downBurst = arrayOfNulls<com.android.volley.NetworkDispatcher>(4)
        upBurst = handlerHolder
    }

    // No entry type of this list is handled here, so any element fails.
    fun processEntries() {
        // Locks on the list itself. An empty list returns normally, a null first element throws
        // NullPointerException and any other first element throws ClassCastException. On an
        // instance from the first constructor, the cast throws ClassCastException before the lock
        // is taken.
        synchronized(random as ArrayList<*>) {
            val iterator = (random as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }
}
