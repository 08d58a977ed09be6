package app.reference

import androidx.compose.runtime.MutableState
import app.signs.SignCategory
import kotlin.jvm.internal.Lambda

/** Tap on a category row: click, then the category leaves the selection when selected, else joins it. */
class ToggleCategoryAction(
    private val selectedState: MutableState<Set<Int>>,
    private val category: SignCategory,
    private val viewModel: SignsScreen,
    private val selected: Boolean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.mainActivity.device.playSound(1)
        // Uses the flag captured when the row was drawn; set arithmetic makes a repeated tap
        // change nothing.
        selectedState.value = if (selected) {
            selectedState.value - category.categoryIndex
        } else {
            selectedState.value + category.categoryIndex
        }
    }
}
