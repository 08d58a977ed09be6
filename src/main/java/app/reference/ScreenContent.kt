/*
 * Composable selected by variant: variant 0 draws the bottom navigation bar, variant 1 delegates
 * to viewModel.ScreenScaffold(), and any other value renders a variant-1 instance inside
 * MaterialTheme.
 */
package app.reference

import net.prirenia.roadsignsunitedstates.R
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

internal class ScreenContent(private val viewModel: SignsScreen, private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // The navigation bar is hidden while loading
                if (!viewModel.isLoading.value) {
                    NavigationBar(
                        containerColor = colorResource(R.color.nav_bar_background),
                        windowInsets = WindowInsets(0, 0, 0, 0)
                    ) {
                        // The NavigationBar's RowScope is handed on as the scope ScreenBars
                        // variant 0 expects.
                        ScreenBars(viewModel, 0)(this)
                    }
                }
            }
            1 -> viewModel.ScreenScaffold()
            else -> MaterialTheme {
                ScreenContent(viewModel, 1)()
            }
        }
    }
}
