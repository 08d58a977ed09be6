package net.prirenia.roadsignsunitedstates

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToneGenerator

/** Starts MainActivity as the launcher does; a second call is a restart with the same stored data. */
fun launchApp(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

fun startApp(): MainActivity = launchApp().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.game)

fun MainActivity.back() {
    onBackPressedDispatcher.onBackPressed()
    idle()
}

fun tones() = ShadowToneGenerator.getPlayedTones().size
