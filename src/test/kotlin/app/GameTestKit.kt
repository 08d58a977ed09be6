package app

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the game and result tests: start the app, tap a menu button, wait, read the screen. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Menu codes 0, 1, 2 (guess the name, guess the image, true/false) sit on these buttons. */
fun MainActivity.tapMenu(code: Int) {
    findViewById<View>(listOf(R.id.settings_button, R.id.offers_button, R.id.quiz_button)[code]).performClick()
    idle()
}

/** Waits past the answer delay and the 500 ms before the result screen. */
fun MainActivity.afterAnswer() = idle(settings.timeBetweenQuestions + 1000L)

fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); idle() }

@Suppress("UNCHECKED_CAST")
fun <T : Fragment> MainActivity.shown(): T = supportFragmentManager.findFragmentById(R.id.game) as T

/** The fill colour of a shape drawable (the current state of a selector). */
fun fill(d: Drawable): Int = (d.current as GradientDrawable).color!!.defaultColor

fun View.fillOf(): Int = fill(background)
