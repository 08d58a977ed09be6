package app.core

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import net.prirenia.roadsignsunitedstates.R

/**
 * The screens' Compose host: a ComposeView with the page background that takes every tap, so a
 * screen added on top of another hides it and keeps its taps from reaching it.
 */
fun ComposeHostView(context: Context): ComposeView = ComposeView(context).apply {
    setBackgroundColor(context.getColor(R.color.reference_page_background))
    // Without taking clicks here, taps would pass through to the screen underneath an added one.
    isClickable = true
}
