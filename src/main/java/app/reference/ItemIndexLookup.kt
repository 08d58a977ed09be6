package app.reference

// Content type of a lazy list item: every item keeps the default (null) type
internal class ItemIndexLookup(private val variant: Int, private val items: List<*>) : (Int) -> Any? {
    /**
     * Indexing items still throws for an out-of-range index, but both variants return the same
     * null type.
     */
    override fun invoke(index: Int): Any? {
        when (variant) {
            0 -> {
                items[index]
                return null
            }
            else -> {
                items[index]
                return null
            }
        }
    }
}
