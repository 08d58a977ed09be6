/*
 * Wraps one of two composable calls in a two-argument lambda. When called with a composer and a
 * flags value, it replays the call with the arguments it captured when built. The constructor that
 * is used sets kindLambda. The first constructor captures a SignsScreen, a SignCategory and a
 * ToggleCategoryAction for SignsScreen.categoryItem. The second captures a label, an OptionStyle
 * and a click function for OptionRows.optionRow. The same fields hold the values for both cases,
 * so each field name fits only one of them.
 */
package app.reference

import app.signs.SignCategory
import kotlin.jvm.internal.Lambda
import runtime.ComposeOps
import runtime.NodeComposer
import widgets.OptionRows
import widgets.OptionStyle

class ComposeWrapperLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    private val kindLambda: Int
    private val context: Any?
    private val currentColor: Boolean
    private val onCategoryClick: Any?
    private val callback: Lambda<*>
    private val showSelectButton: Int

    override fun invoke(p1: Any?, p2: Any?): Any {
        // Only the two constructors set kindLambda: 0 runs categoryItem, and any other value (the
        // second constructor uses 1) runs optionRow.
        when (kindLambda) {
            0 -> {
                val signsScreen = p1 as NodeComposer
                (p2 as Number).toInt()
                // The incoming p2 is cast and read, then thrown away. The flags passed on are the
                // captured showSelectButton with bit 0 set, run through
                // ComposeOps.updateChangedFlags.
                SignsScreen.categoryItem(
                    context as SignsScreen,
                    onCategoryClick as SignCategory,
                    currentColor,
                    callback as ToggleCategoryAction,
                    signsScreen,
                    ComposeOps.updateChangedFlags(showSelectButton or 1))
                return Unit
            }
            else -> {
                 val previewScreen = p1 as NodeComposer
                (p2 as Number).toInt()
                OptionRows.optionRow(
                    context as String,
                    currentColor,
                    onCategoryClick as OptionStyle,
                    callback as () -> Unit,
                    previewScreen,
                    ComposeOps.updateChangedFlags(showSelectButton or 1)
                )
                return Unit
            }
        }
    }

    constructor(context:SignsScreen,onCategoryClick:SignCategory,currentColor:Boolean,callback:ToggleCategoryAction, showSelectButton:Int) : super(2) {
        kindLambda = 0
        this.context = context
        this.onCategoryClick = onCategoryClick
        this.currentColor = currentColor
        this.callback = callback
        this.showSelectButton = showSelectButton
    }

    constructor(context:String,currentColor:Boolean,onCategoryClick:OptionStyle,callback:() -> Unit,showSelectButton:Int) : super(2) {
        kindLambda = 1
        this.context = context
        this.currentColor = currentColor
        this.onCategoryClick = onCategoryClick
        // The callback must also be a Lambda, or this cast throws.
        this.callback = callback as Lambda<*>
        this.showSelectButton = showSelectButton
    }  }
