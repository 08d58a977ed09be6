/*
 * Launches MainActivity through create, start, resume and visible, then runs the pending
 * main-looper work. It prints the text of every visible, non-blank TextView in view-tree order and
 * writes a PNG screenshot of the decor view. It asserts nothing, so its output is only there to be
 * read.
 */
package net.prirenia.roadsignsunitedstates

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: launches MainActivity as the phone would, prints the texts on screen, saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // Recursion stops at any view that is not VISIBLE, so texts inside gone or invisible
        // parents are skipped as well.
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        texts(root).forEach { println(it) }
        // The path is relative, so the file lands under the working directory of the test run.
        val shot = File("target/app-start.png")
        shot.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${shot.absolutePath}")
    }
}
