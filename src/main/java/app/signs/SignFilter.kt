package app.signs

import java.util.stream.Collectors
import net.prirenia.roadsignsunitedstates.MainActivity
import settings.PreferencesHolder
import storage.SignRepository

/** Класс для фильрации знаков по названию и категории */

class SignFilter(
     val repository: SignRepository,
    activity: MainActivity
) : PreferencesHolder(activity) {

    /**
     * The stored value is a set of strings, so ids are converted to and from Int on every read.
     */
    val prefsKeyName = "selectedCategoriesIds_SHARED_PREFERENCES_KEY"
    var selectedCategoriesIds: Set<Int> = emptySet()
        set(value) {
            field = value
            prefs.edit().putStringSet(prefsKeyName, value.mapTo(HashSet()) { it.toString() }).apply()
        }
    val categories: List<SignCategory>
        get() = repository.categories

    init {
        val defaultIds = repository.allCategoryIds()
        // A missing stored set falls back to every category id; a stored id that is not an integer
        // makes toInt throw here.
        selectedCategoriesIds = (prefs.getStringSet(prefsKeyName, null)
            ?.stream()
            ?.map { it.toInt() }
            ?.collect(Collectors.toSet())) ?: defaultIds
        // An empty stored selection is treated like no selection, so the filter never starts with
        // zero categories.
        if (selectedCategoriesIds.isEmpty()) selectedCategoriesIds = repository.allCategoryIds()
    }

    fun filterSigns(
        searchQuery: String
    ): ArrayList<RoadSign> {
        val search = searchQuery.lowercase().trim()
        // An empty query returns the repository's own list, not a copy.
        val signs = repository.signs

        if (search.isEmpty())
            return signs

        val signsFiltered = arrayListOf<RoadSign>()

        signs.forEach {
            // Полное название "(Категория) Название"
            val fullTitle = (it.category?.let { cat -> "($cat) " } ?: "") + it.title
            // Matching is case-insensitive and substring-based, so "(stop)" matches the category
            // prefix as well as the name.
            if (fullTitle.lowercase().contains(search))
                signsFiltered.add(it)
        }
        return signsFiltered
    }

    companion object {
        /**
         * Images left out of the three games (the reference book still lists them): each of these
         * signs shows the same face as another sign (the symbol sign again, with an arrow plaque,
         * at the crossing itself), so a question on it would have two right pictures or names.
         * 34 Pedestrian Crosswalk, 37 Bicycle Crossing, 53 School Crossing (assets/signs.json).
         */
        val excludedImages: Set<Int> = setOf(34, 37, 53)

        /**
         * Signs are compared by name only, so two signs sharing a name count as the same.
         */
        fun containsSign(sign: RoadSign, signs: ArrayList<RoadSign>): Boolean {
            val signsPre = signs.map { it.title }
            return signsPre.contains(sign.title)
        }

        /**
         * Two signs are in one series when the first two dot-separated parts of their numbers
         * match, e.g. "1.2.3" and "1.2.7".
         */
        fun isSameSeries(sign: RoadSign, signs: java.util.ArrayList<RoadSign>): Boolean {
            val signParts = sign.number.split(".")
            signs.forEach{
                val parts = it.number.split(".")
                // A number with no dot has only one part, so parts[1] throws here.
                if(parts[0] == signParts[0] && parts[1] == signParts[1])
                    return true
            }
            return false
        }
    }
}
