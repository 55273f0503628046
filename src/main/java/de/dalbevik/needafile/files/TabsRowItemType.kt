package de.dalbevik.needafile.files

/** Content type of the tab at the given index; tabs have none. */
internal class TabsRowItemType(private val items: List<String>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Indexing keeps an out-of-range index failing here, like the key lookup.
        items[index]
        return null
    }
}
