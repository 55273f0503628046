/*
 * Adapts an item-based key function to index-based lookup into items.
 */
package de.dalbevik.needafile.archive

import unnamed.c82

class ItemKeyWrapper(
    private val key: c82<Any?, Any?>,
    private val items: List<*>,
) : c82<Int, Any?> {
    override fun invoke(i: Int): Any? = key(items[i])
}
