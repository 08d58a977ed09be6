package actions

import app.reference.ReferenceBookFragment

/** Click action of the details header's back button (kind 29, the merged-class tag): click, then back. */
class IndexedAction(private val fragment: ReferenceBookFragment, private val kind: Int) : () -> Unit {
    /**
     * Goes back through the dispatcher, so registered back callbacks get the press first.
     */
    override fun invoke() {
        fragment.mainActivity.device.playSound(1)
        fragment.mainActivity.onBackPressedDispatcher.onBackPressed()
    }
}
