package de.dalbevik.needafile.files

/** Key of the tab at the given index in the tabs row. */
internal class TabsRowItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any? {

    /**
     * Throws if index is outside items, as the list lookup does.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
