/*
 * Adapts an item-based content type function to index-based lookup into items.
 */
package de.dalbevik.needafile.archive

import unnamed.c82

class ItemContentTypeWrapper(
    private val contentType: c82<Any?, Any?>,
    private val items: List<*>,
) : c82<Int, Any?> {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
