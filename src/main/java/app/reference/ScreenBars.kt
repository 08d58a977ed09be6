/*
 * Composable whose scope argument changes type with variant: variant 0 casts it to RowScope and
 * emits two navigation bar items, and any other variant casts it to PaddingValues and lays out the
 * page body. Both branches read viewModel.viewMode. The bar items mark themselves selected by
 * comparing it to 0 or 1 and pass clicks to BarActions, which writes it. The body chooses its page
 * from the same value, so a click switches pages on the next recomposition.
 */
package app.reference

import net.prirenia.roadsignsunitedstates.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class ScreenBars(private val viewModel: SignsScreen, private val variant: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            // The cast throws ClassCastException unless the caller passes a RowScope with variant
            // 0; ScreenContent passes the NavigationBar's own RowScope here.
            0 -> with(scope as RowScope) {
                // Bottom navigation items switching between the two view modes
                val firstColors = NavigationBarItemDefaults.colors(indicatorColor = colorResource(R.color.nav_indicator))
                NavigationBarItem(
                    selected = viewModel.viewMode.intValue == 0,
                    onClick = BarActions(viewModel, 1),
                    icon = BarIcons.firstIcon,
                    label = BarIcons.firstLabel,
                    colors = firstColors
                )
                val secondColors = NavigationBarItemDefaults.colors(indicatorColor = colorResource(R.color.nav_indicator))
                NavigationBarItem(
                    selected = viewModel.viewMode.intValue == 1,
                    onClick = BarActions(viewModel, 2),
                    icon = BarIcons.secondIcon,
                    label = BarIcons.secondLabel,
                    colors = secondColors
                )
            }
            else -> {
                // Only the bottom value of the supplied padding is applied below; the top and side
                // values are ignored.
                val paddingValues = scope as PaddingValues
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.reference_page_background), RectangleShape)
                        .padding(bottom = paddingValues.calculateBottomPadding())
                ) {
                    viewModel.HeaderSection()
                    // A viewMode outside 0 and 1 shows the page_unavailable text instead of either
                    // page.
                    when (viewModel.viewMode.intValue) {
                        0 -> viewModel.FirstPageContent()
                        1 -> viewModel.SecondPageContent()
                        else -> Text(stringResource(R.string.page_unavailable), Modifier.padding(40.dp))
                    }
                }
            }
        }
    }
}
