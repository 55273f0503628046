/*
 * Index-based wrapper over the content-type function; an out-of-range index throws from the list
 * lookup.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

/** Same, for the content type. */
public class PaneItemTypeLookup(
    private val contentType: (FileEntry) -> Any?,
    private val items: List<FileEntry>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
