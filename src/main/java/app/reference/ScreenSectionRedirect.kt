/*
 * Forwards its stored sign and selected flag to viewModel.CategoryItemRow whenever it is composed.
 */
package app.reference

import androidx.compose.runtime.Composable
import app.signs.RoadSign

internal class ScreenSectionRedirect(
    private val viewModel: SignsScreen,
    private val item: RoadSign,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        viewModel.CategoryItemRow(item, selected)
    }
}
