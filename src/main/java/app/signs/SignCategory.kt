/*
 * Pairs a category's numeric index with its display name.
 */
package app.signs

class SignCategory(
    val categoryIndex: Int,
    val name: String,
)
