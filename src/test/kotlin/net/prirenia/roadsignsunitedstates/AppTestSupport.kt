package net.prirenia.roadsignsunitedstates

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

/** Starts MainActivity as the launcher does; a second call is a restart with the same stored data. */
fun launchApp(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

/**
 * setup() runs create, start, post-create, resume and visible. idle() then runs the work those
 * steps posted.
 */
fun startApp(): MainActivity = launchApp().get()

/** Runs the main looper's work that is due within [ms] milliseconds. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun MainActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    // Idling runs the work the click posted, such as fragment transactions, before the next check.
    idle()
}

/** Menu codes 0, 1, 2 (guess the name, guess the image, true/false) sit on these buttons. */
fun MainActivity.tapMenu(code: Int) = tap(listOf(R.id.settings_button, R.id.offers_button, R.id.quiz_button)[code])

/** Waits past the answer delay and the 500 ms before the result screen. */
fun MainActivity.afterAnswer() = idle(settings.timeBetweenQuestions + 1000L)

@Suppress("UNCHECKED_CAST")
fun <T : Fragment?> MainActivity.shown(): T = supportFragmentManager.findFragmentById(R.id.game) as T

fun MainActivity.back() {
    onBackPressedDispatcher.onBackPressed()
    idle()
}

/**
 * Counts every tone played so far, so callers compare the count before and after.
 */
fun tones() = ShadowToneGenerator.getPlayedTones().size

/** The fill colour of a shape drawable (the current state of a selector). */
fun fill(d: Drawable): Int = (d.current as GradientDrawable).color!!.defaultColor

fun View.fillOf(): Int = fill(background)

/** A disabled answer is clearly darker than a live one, and black text on it stays readable. */
fun assertLooksDisabled(off: View, on: View) {
    val (dark, light) = listOf(off, on).map { Color.luminance(it.fillOf()) }
    // The second check is the contrast ratio of black text (luminance 0) on the fill. Staying
    // above 4.5 needs a luminance over 0.175.
    assertTrue(light - dark > 0.3 && (dark + 0.05) / 0.05 > 4.5)
}

/** Fails unless this view and each view shown in it lie wholly in the window (visible rect = size). */
fun View.assertWhole() {
    val seen = Rect()
    assertTrue("$this is cut", getGlobalVisibleRect(seen) && seen.width() == width && seen.height() == height)
    // Gone and invisible children are not checked, nor anything inside them.
    if (this is ViewGroup) children.filter { it.isVisible }.forEach { it.assertWhole() }
}

/** Taps the middle of a wholly shown view through the window, as a finger does. */
fun MainActivity.touch(view: View) {
    view.assertWhole()
    val at = IntArray(2).also(view::getLocationInWindow)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        // The touch is sent through the decor view, so, unlike performClick, it lands on whatever
        // view lies on top at that point.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    idle()
}
