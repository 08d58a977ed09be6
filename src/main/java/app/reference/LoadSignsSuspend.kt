/*
 * Scrolls the SignsScreen list back to its first item, but only when some signs are visible.
 */
package app.reference

import uihelpers.ListScrolling

suspend fun SignsScreen.loadSignsSuspend() {
    if (visibleSigns().isNotEmpty()) {
        ListScrolling.scrollToItem(listState, 0)
    }
}
