/*
 * Callback whose argument type depends on variant: variant 0 takes search text and stores it with
 * the filtered signs in viewModel state, while other variants take a LazyListScope and add one
 * CategoryListItem per entry of categoryList().
 */
package app.reference

import androidx.compose.foundation.lazy.LazyListScope

internal class SearchOrList(private val viewModel: SignsScreen, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val text = value as String
                viewModel.searchText.value = text
                val results = viewModel.mainActivity.gameManager.filterSigns(text)
                viewModel.searchResults.value = results
            }
            else -> {
                val lazyColumn = value as LazyListScope
                val categoryList = viewModel.categoryList()
                val itemContent = CategoryListItem(categoryList, viewModel)
                // With a null key and ItemIndexLookup returning null, items use position-based
                // keys and share one content type.
                lazyColumn.items(categoryList.size, null, ItemIndexLookup(1, categoryList)) { index ->
                    itemContent(this, index)
                }
            }
        }
    }
}
