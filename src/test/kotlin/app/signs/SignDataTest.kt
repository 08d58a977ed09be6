/*
 * Checks the built-in sign data and the filter over it: the full set, search, the stored category
 * selection and the series rule the games use to take one sign per series.
 */
package app.signs

import net.prirenia.roadsignsunitedstates.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignDataTest {
    @Test
    fun freshInstallListsAllSignsWithImagesAndEnoughForEveryGame() {
        val a = startApp()
        val filter = a.gameManager
        val signs = filter.filterSigns("")
        assertEquals(89, signs.size)
        // 89 signs with image indexes 1 to 89, in that order.
        assertEquals((1..89).toList(), signs.map { it.imageIndex })
        // Each sign's drawable must load; the title is the failure message.
        signs.forEach { assertNotNull(it.title, it.loadDrawable(a)) }
        // A fresh install has every category selected.
        assertEquals(filter.categories.map { it.categoryIndex }.toSet(), filter.selectedCategoriesIds)
        // Every category on its own still gives 10 signs of different series, each with 3 other names.
        for (category in filter.categories) {
            // The pool leaves out SignFilter.excludedImages, so the check covers only signs a game
            // can ask about.
            val pool = signs.filter { it.sortOrder == category.categoryIndex && it.imageIndex !in SignFilter.excludedImages }
            val series = ArrayList<RoadSign>()
            // Keeps only the first sign of each series.
            pool.forEach { if (!SignFilter.isSameSeries(it, series)) series.add(it) }
            // At least 10 series are needed for 10 questions, and at least 4 titles so each
            // question has 3 other names.
            assertTrue(category.name, series.size >= 10 && pool.map { it.title }.toSet().size >= 4)
        }
    }

    @Test
    fun searchFindsPartOfNameOrCategoryInBrackets() {
        val filter = startApp().gameManager
        // The query is trimmed and matched case-insensitively, so " CURVE " finds exactly two
        // signs.
        assertEquals(listOf("Curve Left", "Curve Right"), filter.filterSigns(" CURVE ").map { it.title })
        // The bracketed form matches the category, giving the 13 School zone signs.
        val school = filter.filterSigns("(school zone)")
        assertEquals(13, school.size)
        assertTrue(school.all { it.category == "School zone" })
    }

    @Test
    fun categorySelectionSurvivesRestart() {
        startApp().gameManager.selectedCategoriesIds = setOf(2, 5)
        assertEquals(setOf(2, 5), startApp().gameManager.selectedCategoriesIds)
    }

    @Test
    fun rulesEmptyQueryStoredEmptySetAndSeries() {
        val a = startApp()
        // A blank query returns the whole list, equal to the repository's.
        assertEquals(a.gameManager.repository.signs, a.gameManager.filterSigns("  "))
        a.gameManager.prefs.edit().putStringSet(a.gameManager.prefsKeyName, emptySet()).commit()
        // A stored empty set reads back as every category id, so the selection is never empty.
        assertEquals(a.gameManager.repository.allCategoryIds(), startApp().gameManager.selectedCategoriesIds)
        val sign = { number: String -> RoadSign(0, 1, number, null, number, null) }
        // "1.4.1" shares its first two parts with "1.4.3", so it is in the same series, while
        // "1.4" matches neither "1.5" nor "4.1.1".
        assertTrue(SignFilter.isSameSeries(sign("1.4.1"), arrayListOf(sign("2.1"), sign("1.4.3"))))
        assertFalse(SignFilter.isSameSeries(sign("1.4"), arrayListOf(sign("1.5"), sign("4.1.1"))))
    }
}
