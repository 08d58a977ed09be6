/*
 * Draws one toggleable category row and ties its click to a shared set of selected category
 * indices held in selectedState. A divider precedes every category except the first in
 * allCategories. A click plays the device sound and writes a new set back to selectedState, so
 * composables reading that state recompose.
 */
package app.reference

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signs.SignCategory

internal class ComposeCategoryItem(
    private val selectedState: MutableState<Set<Int>>,
    private val category: SignCategory,
    private val viewModel: SignsScreen,
    private val isSelectMode: Boolean
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Every category except the first one is separated from the previous one
        if (category != viewModel.allCategories.first()) {
            HorizontalDivider(Modifier.padding(horizontal = 24.dp))
        }
        // isSelectMode sets the direction of the toggle, and set arithmetic makes repeats
        // harmless: adding 5 to {2, 5} leaves {2, 5}, and removing 7 from it changes nothing.
        viewModel.ToggleCategoryRow(category, isSelectMode, {
            viewModel.mainActivity.device.playSound(1)
            // Removes the category's index from the selection, or adds it
            selectedState.value = if (isSelectMode) {
                selectedState.value - category.categoryIndex
            } else {
                selectedState.value + category.categoryIndex
            }
        })
    }
}
