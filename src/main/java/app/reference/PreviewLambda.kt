/*
 * Seven shared two-argument lambdas, held in the companion, each draw one small piece of UI. The
 * pieces are a crimson back-arrow icon, a sign image, or a title text taken from string resources.
 * invoke gets a NodeComposer and an integer of changed flags, and picks the piece by switchIndex.
 * Every branch uses the same guard: when the flags masked with 0xb equal 2 and the composer
 * reports skipping, it skips to the end of the group; otherwise it draws the piece. Each branch
 * returns Unit.
 */
package app.reference

import kotlin.jvm.internal.Lambda
import material.IconViews
import material.Texts
import net.prirenia.roadsignsunitedstates.R
import res.ColorResources
import runtime.NodeComposer
import shared.IconResources
import ui.UiResources

class PreviewLambda(arity: Int, private val switchIndex: Int) :
    Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val backButton = p1 as NodeComposer
                // The 0xb mask keeps bits 0, 1 and 3. For flags 6, 6 and 0xb gives 2, so the piece
                // is skipped if the composer is skipping. For flags 3 the result is 3, so the icon
                // is always drawn.
                if (((p2 as Number).toInt() and 0xb) == 2 && backButton.isSkipping()) {
                    backButton.skipToGroupEnd()
                } else {
                    IconViews.vectorIcon(
                        IconResources.backArrowIcon(),"Back",null, ColorResources.colorResource(R.color.Crimson,backButton),backButton, 48
                    )
                }
                return Unit
            }
            1 -> {
                val image = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && image.isSkipping()) {
                    image.skipToGroupEnd()
                } else {
                    // Pairs the prev_image drawable with the same sign_title_example string that
                    // branch 2 shows as text.
                    IconViews.painterIcon(
                        IconResources.painterResource(R.drawable.prev_image,image),
                        UiResources.stringResource(R.string.sign_title_example,image), null, 0L, image, 8, 12
                    )
                }
                return Unit
            }
            2 -> {
                val title = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && title.isSkipping()) {
                    title.skipToGroupEnd()
                } else {
                    Texts.text(
                        UiResources.stringResource(R.string.sign_title_example,title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, title, 0, 131070
                    )
                }
                return Unit
            }
            3 -> {
                val image2 = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && image2.isSkipping()) {
                    image2.skipToGroupEnd()
                } else {
                    // Same pattern as branches 1 and 2, but with the error_sign drawable and the
                    // error_sign string.
                    IconViews.painterIcon(
                        IconResources.painterResource(R.drawable.error_sign,image2),
                        UiResources.stringResource(R.string.error_sign,image2), null, 0L, image2, 8, 12
                    )
                }
                return Unit
            }
            4 -> {
                val title2 = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && title2.isSkipping()) {
                    title2.skipToGroupEnd()
                } else {
                    Texts.text(
                        UiResources.stringResource(R.string.error_sign,title2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, title2, 0, 131070
                    )
                }
                return Unit
            }
            5 -> {
                val backButton2 = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && backButton2.isSkipping()) {
                    backButton2.skipToGroupEnd()
                } else {
                    // Identical to branch 0, so backTitlePreview and backButtonPreview draw the
                    // same crimson back icon.
                    IconViews.vectorIcon(
                        IconResources.backArrowIcon(),"Back",null, ColorResources.colorResource(R.color.Crimson,backButton2),backButton2, 48
                    )
                }
                return Unit
            }
            else -> {
                val defaultTitle = p1 as NodeComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && defaultTitle.isSkipping()) {
                    defaultTitle.skipToGroupEnd()
                } else {
                    Texts.text(
                        UiResources.stringResource(R.string.default_category,defaultTitle), null, 0L, 0L, null,
                         0L, null, 0L, 0, false, 0, 0, null, defaultTitle, 0, 131070
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Each instance passes arity 2 to Lambda to match Function2. The second number picks the
         * branch in invoke, so these seven objects are the only setups the class offers.
         */
        val backButtonPreview = PreviewLambda(2, 0)
        val signImagePreview = PreviewLambda(2, 1)
        val signTitlePreview = PreviewLambda(2, 2)
        val signImagePreview2 = PreviewLambda(2, 3)
        val signTitlePreview2 = PreviewLambda(2, 4)
        val backTitlePreview = PreviewLambda(2, 5)
        val defaultTitlePreview = PreviewLambda(2, 6)
    }
}
