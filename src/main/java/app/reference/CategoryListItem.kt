/*
 * Renders one lazy-list row from the categories list at the given index, then a divider unless
 * that row equals the last entry of viewModel.categoryList().
 */
package app.reference

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signs.RoadSign

internal class CategoryListItem(
    private val categories: List<RoadSign>,
    private val viewModel: SignsScreen
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val category: RoadSign = categories[index]
        viewModel.CategoryItemRow(category)
        // The check uses equality against the live list's last element; when that list is empty,
        // lastOrNull gives null and every row gets a divider.
        if (category != viewModel.categoryList().lastOrNull()) {
            HorizontalDivider(Modifier.padding(horizontal = 24.dp))
        }
    }
}
