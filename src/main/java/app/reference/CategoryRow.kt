/*
 * Renders one row of the selected list with its divider drawn above it rather than below, then
 * draws the row with the selected flag passed as true.
 */
package app.reference

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signs.RoadSign

internal class CategoryRow(
    private val categories: List<RoadSign>,
    private val selectedList: List<RoadSign>,
    private val viewModel: SignsScreen
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val category: RoadSign = categories[index]
        // The row equal to selectedList's first element gets a full-width divider, while others
        // are indented 56dp at the start; selectedList must not be empty, since first() throws
        // otherwise.
        if (category == selectedList.first()) {
            HorizontalDivider(Modifier.padding(horizontal = 24.dp))
        } else {
            HorizontalDivider(Modifier.padding(start = 56.dp, end = 24.dp))
        }
        viewModel.CategoryItemRow(category, true)
    }
}
