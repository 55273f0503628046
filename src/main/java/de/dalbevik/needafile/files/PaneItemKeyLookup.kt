/*
 * Adapts an entry-based key function to the index-based form a lazy list asks for.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

/** Reads a row's key off the entry list by index. */
public class PaneItemKeyLookup(
    private val key: (FileEntry) -> Any,
    private val items: List<FileEntry>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
