package app.reference

import kotlinx.coroutines.CoroutineScope

internal class LoadCategoriesTask(private val viewModel: SignsScreen) {
    // Scrolls the list back to its first item when there is anything to show
    suspend operator fun invoke(scope: CoroutineScope) {
        // scrollToItem(0) is called only when the list has items; the scope argument is unused.
        if (viewModel.categoryList().isNotEmpty()) {
            viewModel.listState.scrollToItem(0)
        }
    }
}
