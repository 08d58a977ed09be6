package uihelpers

import app.reference.ReferenceBookFragment
import runtime.ComposeOps
import runtime.NodeComposer

/**
 * Restart block of ReferenceBookFragment.PreviewScreen: composes the preview again with the
 * changed flags it was first called with. kind is the merged-class tag (1 = the preview).
 */
class IndexedCallback(
    private val param: Int,
    private val kind: Int,
    private val context: ReferenceBookFragment
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The lowest bit is set on top of the first call's flags before they are updated for the
        // restarted call.
        ReferenceBookFragment.PreviewScreen(context, p1 as NodeComposer, ComposeOps.updateChangedFlags(param or 1))
        return Unit
    }
}
