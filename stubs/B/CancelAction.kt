// Stand-in for the R8-merged invokeOnCancellation lambda of Compose's
// AndroidPlatformTextInputSession.startInputMethod (B.CancelAction, role 4): closes the input method
// session and stops input on the owner's TextInputService.
package B

import app.core.Owner
import app.core.Scope

class CancelAction(val kind: Int, val scope: Scope, val owner: Owner) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        scope.dispose()
        owner.sessionHost.stopInput()
    }
}
