package storage

import android.app.Activity
import app.signs.RoadSign
import app.signs.SignCategory
import org.json.JSONObject

/**
 * Reads the signs and their categories from assets/signs.json. A sign's sortOrder is the
 * categoryIndex of its category; its picture is assets/sign/<image>.webp.
 */
class SignRepository(activity: Activity) {
    val categories = ArrayList<SignCategory>()
    val signs = ArrayList<RoadSign>()

    init {
        // The whole asset is read into one string, and use closes the reader. A missing file or
        // malformed JSON throws from the constructor.
        val data = JSONObject(activity.assets.open("signs.json").bufferedReader().use { it.readText() })
        val categoryList = data.getJSONArray("categories")
        for (i in 0 until categoryList.length()) {
            val category = categoryList.getJSONObject(i)
            // Categories keep their file order; getInt and getString throw JSONException when a
            // key is missing.
            categories.add(SignCategory(category.getInt("index"), category.getString("name")))
        }
        val signList = data.getJSONArray("signs")
        for (i in 0 until signList.length()) {
            val sign = signList.getJSONObject(i)
            // category and details are optional, and a missing key or an empty string becomes
            // null. The other four fields are required.
            signs.add(
                RoadSign(
                    sign.getInt("image"),
                    sign.getInt("sortOrder"),
                    sign.getString("number"),
                    sign.optString("category").ifEmpty { null },
                    sign.getString("title"),
                    sign.optString("details").ifEmpty { null }
                )
            )
        }
    }

    /**
     * Duplicate indexes collapse into one element, and an empty category list gives an empty set.
     */
    fun allCategoryIds(): Set<Int> = categories.mapTo(HashSet()) { it.categoryIndex }
}
