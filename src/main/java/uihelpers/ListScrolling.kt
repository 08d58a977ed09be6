/*
 * Forwards a suspending jump to an item index of a LazyListState.
 */
package uihelpers

import androidx.compose.foundation.lazy.LazyListState

object ListScrolling {
    suspend fun scrollToItem(state: LazyListState, index: Int) = state.scrollToItem(index)
}
