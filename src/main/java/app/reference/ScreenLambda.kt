/*
 * Sends a composer and a flags value to one of the fragment's screen functions, picked by
 * switchIndex. Index 0 runs showIntro, 1 runs showSignDetails, 2 runs PreviewScreen, and any other
 * value builds the main container. Index 3 is the root content from onCreateView; indexes 0 and 1
 * are the restart blocks that showIntro and showSignDetails register. Both constructors store only
 * the screen and the index; the changed argument of the three-argument one is not kept.
 */
package app.reference

import kotlin.jvm.internal.Lambda
import lambdas.TrackedLambdas
import material.Containers
import runtime.ComposeOps
import runtime.NodeComposer

class ScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    private val screen:ReferenceBookFragment
    private val switchIndex: Int

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val introduction = p1 as NodeComposer
                (p2 as Number).toInt()
                // Restarts pass a fixed updateChangedFlags(9) as stateInt instead of the incoming
                // p2, which is cast and thrown away.
                screen.showIntro(stateInt = ComposeOps.updateChangedFlags(9),composerIntro = introduction)
                return Unit
            }
            1 -> {
                val signDetails = p1 as NodeComposer
                (p2 as Number).toInt()
                screen.showSignDetails(stateInt = ComposeOps.updateChangedFlags(9),composerSignDetails = signDetails)
                return Unit
            }
            2 -> {
                val previewScreen = p1 as NodeComposer
                // Same guard as in PreviewLambda: flags masked with 0xb equal to 2, plus a
                // skipping composer, skip the group.
                if (((p2 as Number).toInt() and 0xb) == 2 && previewScreen.isSkipping()) {
                    previewScreen.skipToGroupEnd()
                } else {
                    ReferenceBookFragment.PreviewScreen(screen,previewScreen,8)
                }
                return Unit
            }
            else -> {
                val mainComposable = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && mainComposable.isSkipping()) {
                    mainComposable.skipToGroupEnd()
                } else {
                    // The container's content is ScreenLambda index 2, remembered under a fixed
                    // key so the same lambda object is reused when this branch recomposes.
                    Containers.container(
                        null, null, null,
                        TrackedLambdas.rememberLambda(-1846497384, ScreenLambda(screen, 2), mainComposable),
                        mainComposable,
                        3072
                    )
                }
                return Unit
            }
        }
    }

    constructor(screen:ReferenceBookFragment, changed: Int, switchIndex: Int) : super(2) {
        this.screen = screen
        this.switchIndex = switchIndex
    }

    constructor(screen: ReferenceBookFragment, index: Int) : super(2) {
        this.screen = screen
        this.switchIndex = index
    }
}
