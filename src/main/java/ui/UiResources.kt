/*
 * Exposes Compose calls as static functions. The string and scroll-state lookups are wrapped in
 * composer.call(0), so they pass changed flags of 0. verticalScroll only chains the modifier.
 */
package ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import runtime.NodeComposer

object UiResources {
    @JvmStatic
    fun stringResource(id: Int, composer: NodeComposer): String = composer.call(0) { stringResource(id) }

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun rememberScrollState(composer: NodeComposer): ScrollState = composer.call(0) { rememberScrollState() }
}
