/*
 * Tests the Compose reference book through its semantics tree. Top-level helpers open it from the
 * menu, reach the ComposeView's root, flatten every semantics node and click or type by text or
 * content description. Every interaction ends in settle, so the tree read next reflects the last
 * change. Rows are recognised by their "(category) title" form and compared in order with the
 * repository's signs, so both content and order are checked.
 */
package app.reference

import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.screens.TransitionType
import app.quiz2.ResultFragment
import app.signs.RoadSign
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.MainMenuFragment
import net.prirenia.roadsignsunitedstates.R
import net.prirenia.roadsignsunitedstates.idle
import net.prirenia.roadsignsunitedstates.shown
import net.prirenia.roadsignsunitedstates.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Starts the app and taps the menu's reference book button (code 3). */
private fun openFromMenu(): MainActivity = startApp().also {
    // On the menu, the level_button view opens the reference book.
    it.findViewById<View>(R.id.level_button).performClick()
    it.settle()
}

/**
 * Expects the shown fragment's view to be a ComposeView whose first child is the test root; any
 * other screen fails with a cast error.
 */
private fun MainActivity.root() = (shown<Fragment?>()!!.requireView() as ComposeView).getChildAt(0) as RootForTest

/** Runs the pending work, then lays the composition out (legacy graphics draw no frames that would). */
@OptIn(ExperimentalComposeUiApi::class)
private fun MainActivity.settle() {
    // Idles before and after the layout pass; the nullable casts let settle run on screens without
    // a ComposeView, where only the idling happens.
    idle(100)
    ((shown<Fragment?>()?.view as? ComposeView)?.getChildAt(0) as? RootForTest)?.measureAndLayoutForTest()
    idle(100)
}

/** The merged semantics nodes of the screen shown. */
private fun MainActivity.nodes(): List<SemanticsNode> {
    // Collects nodes depth first, each parent before its children, so rows keep the tree's order.
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    return all(root().semanticsOwner.rootSemanticsNode)
}

/**
 * A node with several text entries yields them joined by ", "; a node without text yields null and
 * is dropped by texts.
 */
private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

private fun MainActivity.texts() = nodes().mapNotNull { it.text() }

/** The sign rows: "(category) name". */
private fun MainActivity.rows() = texts().filter { it.startsWith("(") }

/** Clicks the node with this text or content description. */
private fun MainActivity.tap(label: String) {
    // Only a node that has an OnClick action matches, so a plain label with the same text is
    // passed over; if none matches, first throws.
    nodes().first {
        (it.text() == label || it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label)) &&
            SemanticsActions.OnClick in it.config
    }.config[SemanticsActions.OnClick].action!!()
    // Settles after each click so the next lookup sees the new screen.
    settle()
}

private fun RoadSign.fullTitle() = "($category) $title"

/**
 * Keeps the repository's order, which is the order rows are compared in.
 */
private fun MainActivity.fullTitles(filter: (RoadSign) -> Boolean = { true }) =
    gameManager.repository.signs.filter(filter).map { it.fullTitle() }

/** Tall, so every row of the list is composed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h5000dp")
class ReferenceBookTest {
    @Test
    fun listShowsAllSigns() = with(openFromMenu()) {
        // Every sign appears as a row, in repository order, next to the two tab labels.
        assertEquals(fullTitles(), rows())
        assertTrue(texts().containsAll(listOf("Signs", "Categories")))
        tap("Back")
        assertTrue(shown<Fragment?>() is MainMenuFragment)
    }

    @Test
    fun searchNarrowsTheList() = with(openFromMenu()) {
        // The first node that accepts text is taken as the search field.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("STOP"))
        settle()
        // Matching is case-insensitive and covers the category in brackets as well as the title.
        val expected = fullTitles { it.fullTitle().lowercase().contains("stop") }
        // STOP must match some signs but not all, so the list really narrowed.
        assertTrue(expected.size in 1 until fullTitles().size)
        assertEquals(expected, rows())
    }

    @Test
    fun categoryToggleNarrowsTheList() = with(openFromMenu()) {
        tap("Categories")
        // Turns Warning off on the Categories tab before going back to the list.
        tap("Warning")
        tap("Signs")
        assertEquals(fullTitles { it.category != "Warning" }, rows())
        // The toggle is shared with the games: category id 2 leaves the stored selection.
        assertFalse(2 in gameManager.selectedCategoriesIds)
    }

    @Test
    fun detailsShowTheSignAndBackReturnsEachTime() = with(openFromMenu()) {
        val sign = gameManager.repository.signs.first()
        repeat(2) { time ->
            tap(sign.fullTitle())
            // Details opened from the menu's list have showInterstitialAd set.
            assertTrue((shown<Fragment?>() as ReferenceBookFragment).showInterstitialAd)
            assertTrue(texts().containsAll(listOf("Road sign", sign.fullTitle(), "Details", sign.details!!)))
            // The sign's image is described by the sign's title.
            assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(sign.title) })
            // Back through the header's arrow, then through the system back.
            if (time == 0) tap("Back") else { onBackPressedDispatcher.onBackPressed(); settle() }
            assertTrue(shown<Fragment?>() is SignsScreen)
            // Each return shows the full, unchanged list again.
            assertEquals(fullTitles(), rows())
        }
    }

    @Test
    fun mistakesModeListsJustTheMistakes() = with(openFromMenu()) {
        val signs = gameManager.repository.signs
        val result = ResultFragment()
        // The mistakes are given as sign 9 then sign 2, yet rows come back in repository order.
        result.arguments = bundleOf(
            "gameMode" to 1, "numberOfRightAnswers" to 8, "numberOfQuestions" to 10,
            "mistakesSignIds" to arrayListOf(signs[9].imageIndex, signs[2].imageIndex)
        )
        // With true the result stays under the book on the back stack.
        showFragment(result, TransitionType.REPLACE, true)
        idle(100)
        // Read after the result has credited its coins, so any second credit would show.
        val balance = currencyManager.balance
        result.requireView().findViewById<View>(R.id.btnShowMistakes).performClick()
        settle()
        assertEquals(fullTitles { it == signs[2] || it == signs[9] }, rows())
        // Mistakes mode has no Categories tab.
        assertFalse("Categories" in texts())
        tap(signs[2].fullTitle())
        // Details reached from the mistakes list do not set showInterstitialAd.
        assertFalse((shown<Fragment?>() as ReferenceBookFragment).showInterstitialAd)
        // Back to the list and the result under it, which is kept: its coins are not paid again.
        onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(shown<Fragment?>() is SignsScreen)
        assertEquals(balance, currencyManager.balance)
    }
}
