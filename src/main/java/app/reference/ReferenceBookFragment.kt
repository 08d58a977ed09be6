/*
 * Fragment screen that shows one road sign: a header row with a back button and a title, then a
 * scrolling column with the sign's image, its full title and optional details. onCreateView reads
 * the arguments, finds the sign, and hosts a composition. Its root is ScreenLambda index 3, which
 * builds a container. The container's content is ScreenLambda index 2, which calls PreviewScreen,
 * and PreviewScreen calls showIntro and then showSignDetails. Each of these functions opens a
 * restart group, creates or reuses a layout node, sets its policy, locals, key hash and modifier,
 * emits its children, then closes both and registers a ScreenLambda so the runtime can rerun that
 * function alone.
 */
package app.reference

import actions.IndexedAction
import app.core.ComposeHostView
import app.core.CompositionStrategies
import app.signs.RoadSign
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import material.FontWeights
import fragment.ScreenFragment
import graphics.BitmapImage
import graphics.Rectangle
import images.ResourceViews
import keys.KeyHashes
import lambdas.TrackedLambda
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.EmptyBoxes
import layouts.RowPolicies
import layouts.RowScopeImpl
import layouts.Spacers
import material.IconButtons
import material.Texts
import material.TypographyLocals
import modifier.Alignments
import modifier.BaseModifier
import modifier.Materializer
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R
import node.NodeOps
import random.RandomSource
import res.ColorResources
import runtime.ComposeOps
import runtime.NodeComposer
import textalign.TextAlignValue
import ui.UiResources
import uihelpers.IndexedCallback

/** Экран справочника (раздел приложения) */

class ReferenceBookFragment : ScreenFragment() {

    /**
     * Set from the fragment arguments in onCreateView and read in onDestroyView.
     */
    var showInterstitialAd = false
    /**
     * Assigned in onCreateView; showSignDetails reads it to load the bitmap, so composition must
     * not run earlier.
     */
    lateinit var mainActivity: MainActivity
    lateinit var sign: RoadSign

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        mainActivity = hostActivity() as MainActivity
        // When the arguments or the key are missing, the id falls back to 1.
        val objectId = arguments?.getInt("objectId", 1) ?: 1
        showInterstitialAd = arguments?.getBoolean("needToShowInterstitialAd", false) ?: false
        // find returns the first sign whose imageIndex matches; if no sign matches, !! throws
        // NullPointerException before any view is built.
        sign = mainActivity.gameManager.repository.signs.find { it.imageIndex == objectId }!!

        return ComposeHostView(requireHostContext()).apply {
            setViewCompositionStrategy(CompositionStrategies.disposeOnLifecycle)
            // The root content is ScreenLambda index 3, wrapped in a TrackedLambda under a fixed
            // key.
            setContent(TrackedLambda(278387436, ScreenLambda(this@ReferenceBookFragment,3), true))
        }
    }

    override fun onDestroyView() {
        if (showInterstitialAd) {
            // Реклама показывается, только если случайное значение не больше 14
            if (RandomSource.defaultSource.nextRoll() <= 14)
                mainActivity.showInterstitialAd("interstitialAd_ReferenceBook", false)
        }
        superCalled = true
    }

    fun showIntro(
        stateInt: Int,
        composerIntro: NodeComposer
    ) {
        // The fixed key identifies this restart group. It stays open until endRestartGroup at the
        // end of the function.
        composerIntro.startRestartGroup(-764431623)
        val base = BaseModifier.instance
        // The header row is padding_short tall and full width, with a main_light rectangular
        // background.
        val rowModifier = base.height(
            ResourceViews.dimensionResource(R.dimen.padding_short, composerIntro).dp
        ).then(Modifier.fillMaxWidth()).background(
            Color(ColorResources.colorResource(R.color.main_light, composerIntro).toULong()), Rectangle.instance
        )
        val verticalAlignment = Alignments.centerVertically
        val measurePolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlignment, composerIntro, 48)
        val keyHash = composerIntro.compoundKeyHash
        val locals = composerIntro.currentLocals()
        val materialized = Materializer.materialize(composerIntro, rowModifier)
        val factory = NodeOps.nodeFactory
        // The node starts here and is closed by end(true) further down. createNode runs only on
        // the first insertion; later passes reuse the existing node with useNode.
        composerIntro.startReusableNode()
        if (composerIntro.inserting) {
            composerIntro.createNode(factory)
        } else {
            composerIntro.useNode()
        }
        ComposeOps.applyValue(NodeOps.setMeasurePolicy, composerIntro, measurePolicy)
        ComposeOps.applyValue(NodeOps.setLocals, composerIntro, locals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written only when inserting or when the remembered value differs from
        // the current compound key hash, so unchanged recompositions skip the write.
        if (composerIntro.inserting || composerIntro.rememberedValue() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, composerIntro, keyHash, setKeyHash)
        }
        ComposeOps.applyValue(NodeOps.setModifier, composerIntro, materialized)
        val rowScope = RowScopeImpl.instance
        Spacers.spacer(composerIntro, Modifier.width(ResourceViews.dimensionResource(R.dimen.header_edge_spacing, composerIntro).dp))
        // The click is IndexedAction(this, 29), and the button draws
        // ReferenceComposables.backIconContent at header_button_size.
        IconButtons.iconButton(
            IndexedAction(this, 29),
            base.size(ResourceViews.dimensionResource(R.dimen.header_button_size, composerIntro).dp),
            false, null, ReferenceComposables.backIconContent, composerIntro, 196608
        )
        Spacers.spacer(composerIntro, Modifier.width(ResourceViews.dimensionResource(R.dimen.header_inner_spacing, composerIntro).dp))
        val title = UiResources.stringResource(R.string.reference_book_title, composerIntro)
        val titleStyle = composerIntro.consume(TypographyLocals.localTypography).titleStyle
        val titleWeight = FontWeights.titleWeight
        val titleColor = ColorResources.colorResource(R.color.Crimson, composerIntro)
        // The weighted modifier gives the title all space left in the row. The empty box of
        // header_button_size on the right matches the back button, so the spacing on both sides
        // stays equal.
        Texts.text(
            title, RowScopeImpl.weighted(rowScope, base), titleColor, 0L, titleWeight, 0L, TextAlignValue(3),
            0L, 0, false, 0, 0, titleStyle, composerIntro, 196608, 64984
        )
        Spacers.spacer(composerIntro, Modifier.width(ResourceViews.dimensionResource(R.dimen.header_inner_spacing, composerIntro).dp))
        EmptyBoxes.emptyBox(
            base.size(ResourceViews.dimensionResource(R.dimen.header_button_size, composerIntro).dp),
            composerIntro, 0
        )
        Spacers.spacer(composerIntro, Modifier.width(ResourceViews.dimensionResource(R.dimen.header_edge_spacing, composerIntro).dp))
        // Closes the row node opened by startReusableNode.
        composerIntro.end(true)
        val scope = composerIntro.endRestartGroup()
        // endRestartGroup returns null when nothing needs to restart. Otherwise the scope stores
        // ScreenLambda index 0, which calls showIntro again.
        scope?.block = ScreenLambda(this, stateInt, 0)
    }

    fun showSignDetails(
        stateInt: Int,
        composerSignDetails: NodeComposer
    ) {
        composerSignDetails.startRestartGroup(104936486)
        val base = BaseModifier.instance
        // The column fills the screen, scrolls vertically using a remembered scroll state, and has
        // 32 dp of horizontal padding.
        val columnModifier = UiResources.verticalScroll(
            Modifier.fillMaxSize(),
            UiResources.rememberScrollState(composerSignDetails)
        ).padding(horizontal = 32.dp)
        val horizontalAlignment = Alignments.centerHorizontally
        val arrangement = Arrangements.start
        val measurePolicy = ColumnPolicies.columnPolicy(horizontalAlignment, composerSignDetails, 48)
        val keyHash = composerSignDetails.compoundKeyHash
        val locals = composerSignDetails.currentLocals()
        val materialized = Materializer.materialize(composerSignDetails, columnModifier)
        val factory = NodeOps.nodeFactory
        composerSignDetails.startReusableNode()
        if (composerSignDetails.inserting) {
            composerSignDetails.createNode(factory)
        } else {
            composerSignDetails.useNode()
        }
        ComposeOps.applyValue(NodeOps.setMeasurePolicy, composerSignDetails, measurePolicy)
        ComposeOps.applyValue(NodeOps.setLocals, composerSignDetails, locals)
        val setKeyHash = NodeOps.setKeyHash
        if (composerSignDetails.inserting || composerSignDetails.rememberedValue() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, composerSignDetails, keyHash, setKeyHash)
        }
        ComposeOps.applyValue(NodeOps.setModifier, composerSignDetails, materialized)
        val smallGap = 16f
        Spacers.spacer(composerSignDetails, base.height(smallGap.dp))
        // loadBitmap returns null when the asset cannot be opened or decoded; the !! then throws
        // during composition.
        val bitmap = sign.loadBitmap(mainActivity)!!
        val image = BitmapImage(bitmap)
        val imageSize = base.size(200.dp)
        ResourceViews.image(image, sign.title, imageSize, composerSignDetails)
        val largeGap = 24f
        Spacers.spacer(composerSignDetails, base.height(largeGap.dp))
        // Полное название "(Категория) Название"
        val fullTitle = (sign.category?.let { "($it) " } ?: "") + sign.title
        val localTypography = TypographyLocals.localTypography
        val titleStyle = composerSignDetails.consume(localTypography).titleStyle
        // With category "R1" and title "Stop", fullTitle is "(R1) Stop"; with a null category it
        // is just "Stop".
        Texts.text(
            fullTitle, null, 0L, 0L, FontWeights.titleWeight, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
            titleStyle, composerSignDetails, 196608, 64990
        )
        // The replace group wraps the conditional details block, so its presence or absence is
        // tracked as one group. end(false) closes it after the if.
        composerSignDetails.startReplaceGroup(681038632)
        if (sign.details != null) {
            Spacers.spacer(composerSignDetails, base.height(48.dp))
            val fillWidth: Modifier = Modifier.fillMaxWidth()
            val detailsHeader = UiResources.stringResource(R.string.details_title, composerSignDetails)
            val headerStyle = composerSignDetails.consume(localTypography).bodyStyle
            Texts.text(
                detailsHeader, fillWidth, 0L, 0L, FontWeights.sectionWeight, 0L, TextAlignValue(5), 0L, 0, false, 0, 0,
                headerStyle, composerSignDetails, 196656, 64988
            )
            Spacers.spacer(composerSignDetails, base.height(smallGap.dp))
            val detailsText = sign.details ?: ""
            val detailsStyle = composerSignDetails.consume(localTypography).bodyStyle
            Texts.text(
                detailsText, fillWidth, 0L, 0L, null, 0L, TextAlignValue(5), 0L, 0, false, 0, 0,
                detailsStyle, composerSignDetails, 48, 65020
            )
        }
        composerSignDetails.end(false)
        Spacers.spacer(composerSignDetails, base.height(largeGap.dp))
        // Closes the scrolling column node; endRestartGroup then closes the group opened at the
        // start of the function.
        composerSignDetails.end(true)
        val scope = composerSignDetails.endRestartGroup()
        // Registers ScreenLambda index 1 as the restart block, so only showSignDetails runs again.
        scope?.block = ScreenLambda(this, stateInt, 1)
    }

    companion object {

        @JvmStatic
        fun PreviewScreen(
            context:ReferenceBookFragment,
            previewScreen: NodeComposer,
            param:Int
        ) {
            // Opens the outer group, then a full-size column with a Transparent background that
            // stacks the header above the details.
            previewScreen.startRestartGroup(1787139593)
            val columnModifier = Modifier.fillMaxSize().background(
                Color(ColorResources.colorResource(R.color.Transparent, previewScreen).toULong()), Rectangle.instance
            )
            val arrangement = Arrangements.start
            val measurePolicy = ColumnPolicies.columnPolicy(Alignments.start, previewScreen, 0)
            val keyHash = previewScreen.compoundKeyHash
            val locals = previewScreen.currentLocals()
            val materialized = Materializer.materialize(previewScreen, columnModifier)
            val factory = NodeOps.nodeFactory
            previewScreen.startReusableNode()
            if (previewScreen.inserting) {
                previewScreen.createNode(factory)
            } else {
                previewScreen.useNode()
            }
            ComposeOps.applyValue(NodeOps.setMeasurePolicy, previewScreen, measurePolicy)
            ComposeOps.applyValue(NodeOps.setLocals, previewScreen, locals)
            val setKeyHash = NodeOps.setKeyHash
            if (previewScreen.inserting || previewScreen.rememberedValue() != keyHash) {
                KeyHashes.applyKeyHash(keyHash, previewScreen, keyHash, setKeyHash)
            }
            ComposeOps.applyValue(NodeOps.setModifier, previewScreen, materialized)
            // The order sets the layout: the header row is emitted first, then the details column.
            context.showIntro(8, previewScreen)
            context.showSignDetails(8, previewScreen)
            previewScreen.end(true)
            val scope = previewScreen.endRestartGroup()
            // On restart, the scope replays through IndexedCallback with the same param and
            // fragment.
            scope?.block =
                IndexedCallback(param, 1, context)
        }
    }
}
