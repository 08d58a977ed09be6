/*
 * Runs a Compose screen inside a Fragment. onCreate reads the mode flags and mistaken sign ids
 * from the arguments, copies the category list and saved selection from the activity's game
 * manager, and computes the first search results. onCreateView hosts the composition. The scaffold
 * takes its body and bottom bar from ScreenContent and ScreenBars. Each list page narrows
 * searchResults further: the normal list by selectedCategories, mistakes mode by mistakesSignIds.
 * Category toggles replace selectedCategories, and an effect copies that set back to the game
 * manager. A tap on a sign adds ReferenceBookFragment on top through the activity.
 */
package app.reference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.screens.TransitionType
import app.signs.RoadSign
import app.signs.SignCategory
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R
import runtime.NodeComposer

/**
 * Reference book: the sign list with its search field and the categories page, switched by the
 * bottom bar. In mistakes mode it lists just the mistaken signs.
 */
class SignsScreen : Fragment() {

    /**
     * Set in onCreate from requireActivity(). The composition and ToggleCategoryAction both read
     * it, so nothing may use it before onCreate has run.
     */
    lateinit var mainActivity: MainActivity
    /** Bottom-bar page: 0 the sign list, 1 the categories. */
    val viewMode = mutableIntStateOf(0)
    /** Hides the bottom bar: true in mistakes mode, which has no categories page. */
    val isLoading = mutableStateOf(false)
    /**
     * The search field's text. onCreate filters with its first value, and edits from the field go
     * to SearchOrList kind 0.
     */
    val searchText = mutableStateOf("")
    /**
     * Signs that match the search, from gameManager.filterSigns. The two list pages filter this
     * list again rather than searching the whole catalog.
     */
    val searchResults = mutableStateOf<List<RoadSign>>(emptyList())
    /**
     * Held by the fragment rather than remembered in the composition, so the scroll position lasts
     * as long as this fragment instance.
     */
    val listState = LazyListState()
    /**
     * Set in onCreate from the game manager; the categories page shows every entry.
     */
    lateinit var allCategories: List<SignCategory>
    /** The categories the list shows, kept as the filter's selectedCategoriesIds. */
    lateinit var selectedCategories: MutableState<Set<Int>>
    /**
     * Fixed for the life of the fragment, so FirstPageContent always takes the same branch.
     */
    private var isDisplayingMistakesMode = false
    private var needToShowInterstitialAd = false
    private var mistakesSignIds: List<Int> = emptyList()

    /**
     * Must run before the view is created, because the composition reads every lateinit field set
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = requireActivity() as MainActivity
        // Missing arguments or missing keys fall back to false, so a plain SignsScreen() opens the
        // normal list with the bottom bar and no interstitial flag.
        isDisplayingMistakesMode = arguments?.getBoolean("isDisplayingMistakesMode", false) ?: false
        needToShowInterstitialAd = arguments?.getBoolean("needToShowInterstitialAd", false) ?: false
        // Without that key the list is empty, and in mistakes mode the screen then shows no rows.
        mistakesSignIds = arguments?.getIntegerArrayList("mistakesSignIds") ?: emptyList()
        // Mistakes mode hides the bottom bar from the start, since it has no categories page.
        isLoading.value = isDisplayingMistakesMode
        allCategories = mainActivity.gameManager.categories
        // The saved selection is wrapped in new state; SecondPageContent writes each change back
        // to the game manager.
        selectedCategories = mutableStateOf(mainActivity.gameManager.selectedCategoriesIds)
        // Computed once here, so the list already has rows at the first composition.
        searchResults.value = mainActivity.gameManager.filterSigns(searchText.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches. It therefore lasts through detaches during transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenContent(this@SignsScreen, 2)() }
        }

    /** The list page: the search results in the selected categories. */
    fun categoryList(): List<RoadSign> = searchResults.value.filter { it.sortOrder in selectedCategories.value }

    /** The mistakes list: the search results among the mistaken signs. */
    fun visibleSigns(): List<RoadSign> = searchResults.value.filter { it.imageIndex in mistakesSignIds }

    @Composable
    fun ScreenScaffold() {
        // The body lambda receives the scaffold's PaddingValues, so the page content can stay
        // clear of the bottom bar.
        Scaffold(bottomBar = { ScreenContent(this, 0)() }) { ScreenBars(this, 1)(it) }
    }

    /** Back button and search field. */
    @Composable
    fun HeaderSection() {
        // There is no start padding; the spacer below sets the left gap from the dimen resource.
        Row(Modifier.fillMaxWidth().padding(top = 8.dp, end = 24.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(dimensionResource(R.dimen.header_edge_spacing)))
            // The first argument is the button's onClick, here BarActions kind 0.
            IconButton(
                BarActions(this@SignsScreen, 0), Modifier.size(dimensionResource(R.dimen.header_button_size)),
                content = ReferenceComposables.backIconContent
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.header_inner_spacing)))
            // weight(1f) gives the field the width left after the button and spacers. singleLine
            // stops Enter from adding lines.
            OutlinedTextField(
                searchText.value, SearchOrList(this@SignsScreen, 0), Modifier.weight(1f), singleLine = true,
                placeholder = { Text(stringResource(R.string.search_hint)) }
            )
        }
    }

    @Composable
    fun FirstPageContent() {
        if (isDisplayingMistakesMode) {
            val signs = visibleSigns()
            // Keyed on the filtered list, which compares by equality. The effect restarts,
            // cancelling the previous run, only when the search changes which mistaken signs are
            // shown.
            LaunchedEffect(signs) { loadSignsSuspend() }
            LazyColumn(state = listState) {
                // No keys are given, so rows are tracked by position. ItemIndexLookup kind 0 is
                // passed as the contentType function.
                items(signs.size, null, ItemIndexLookup(0, signs)) { CategoryRow(signs, signs, this@SignsScreen)(this, it) }
            }
        } else {
            // categoryList() builds a new list on each recomposition, but the key is compared by
            // equality. The task therefore restarts only when the shown signs change.
            LaunchedEffect(categoryList()) { LoadCategoriesTask(this@SignsScreen)(this) }
            // The rows come from SearchOrList kind 1, scrolled by the shared listState.
            LazyColumn(state = listState, content = SearchOrList(this, 1))
        }
    }

    /** The categories with their toggles; the selection is stored as it changes. */
    @Composable
    fun SecondPageContent() {
        // Read once, so the effect key and every checkbox use the same set.
        val selected = selectedCategories.value
        // Each toggle makes a new set, which restarts this effect and saves it. Example: the set
        // {1, 3}, then a tap on category 2, gives {1, 2, 3}, and that set is stored.
        LaunchedEffect(selected) { mainActivity.gameManager.selectedCategoriesIds = selected }
        LazyColumn {
            // ComposeCategoryItem gets the state itself, so the tap can replace the whole set.
            items(allCategories) { category ->
                ComposeCategoryItem(selectedCategories, category, this@SignsScreen, category.categoryIndex in selected)(this)
            }
        }
    }

    /** One sign: its image and "(category) name"; a tap opens its details. selected marks it in crimson. */
    @Composable
    fun CategoryItemRow(sign: RoadSign, selected: Boolean = false) {
        // Loaded once per sign and kept across recompositions. loadBitmap must not return null for
        // a listed sign, or the !! throws during composition.
        val image = remember(sign) { sign.loadBitmap(mainActivity)!!.asImageBitmap() }
        Row(
            Modifier.fillMaxWidth().clickable { openDetails(sign) }.padding(horizontal = 24.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(image, sign.title, Modifier.size(32.dp))
            Spacer(Modifier.width(16.dp))
            // A sign with category W titled Stop shows "(W) Stop"; with a null category it shows
            // just "Stop". Color.Unspecified falls back to the text style's color.
            Text(
                (sign.category?.let { "($it) " } ?: "") + sign.title,
                color = if (selected) colorResource(R.color.Crimson) else Color.Unspecified
            )
        }
    }

    @Composable
    fun ToggleCategoryRow(category: SignCategory, selected: Boolean, onClick: () -> Unit) {
        // toggleable makes the whole row a single toggle target that reports taps to onClick.
        Row(
            Modifier.fillMaxWidth().toggleable(selected) { onClick() }.padding(horizontal = 24.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(category.name, Modifier.weight(1f))
            // The null onCheckedChange leaves the checkbox only mirroring selected, so taps land
            // on the row's toggle.
            Checkbox(selected, null)
        }
    }

    /**
     * Opens the sign's details on top of this screen.
     */
    private fun openDetails(sign: RoadSign) {
        mainActivity.device.playSound(1)
        val details = ReferenceBookFragment()
        // The details screen gets the sign's imageIndex as objectId and the interstitial flag this
        // screen was given.
        details.arguments = bundleOf("objectId" to sign.imageIndex, "needToShowInterstitialAd" to needToShowInterstitialAd)
        // ADD keeps this fragment underneath, so its search text, selection and scroll are
        // unchanged when back returns to it.
        mainActivity.showFragment(details, TransitionType.ADD, true)
    }

    /**
     * A static entry point that runs ToggleCategoryRow through the given NodeComposer with its
     * changed bitmask. The ToggleCategoryAction becomes the row's onClick.
     */
    companion object {
        /** ToggleCategoryRow as compiled code calls it (ComposeWrapperLambda kind 0). */
        @JvmStatic
        fun categoryItem(
            screen: SignsScreen, category: SignCategory, selected: Boolean, onClick: ToggleCategoryAction,
            composer: NodeComposer, changed: Int
        ) = composer.call(changed) { screen.ToggleCategoryRow(category, selected, onClick) }
    }
}
