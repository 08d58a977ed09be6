package app.core

import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Unlike dispose-on-detach, compositions survive the view being detached and reattached.
 */
object CompositionStrategies {
    /** Disposes the composition when the view's lifecycle owner (the fragment's view) is destroyed. */
    val disposeOnLifecycle: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
